/*
 * Wraps one lazily built Gson, which carries the epoch-millisecond Date adapter, for turning
 * objects into JSON and JSON into objects or lists. The list helpers parse the text into a
 * JsonArray and re-serialize each element for the level below. toThreeNestedList feeds elements to
 * toNestedList, which feeds inner arrays to toList, which calls fromJson.
 */
package com.sj.arch.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.util.Date

@Suppress("unused")
object JsonUtils {

    /**
     * RequestManager hands this same instance to Retrofit, so network bodies get the same Date
     * handling.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, GmtDateTypeAdapter())
            .create()
    }

    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }

    fun getJsonBytes(obj: JsonObject): ByteArray {
        return gson.toJson(obj).toByteArray()
    }

    fun <T> fromJson(json: String, tClass: Class<T>): T? {
        return gson.fromJson(json, tClass)
    }

    fun <T> fromAssetJson(json: String, tClass: Class<T>): T? {
        return gson.fromJson(json, tClass)
    }

    inline fun <reified T> toList(json: String): List<T> {
        // Reified T keeps the element type inside the TypeToken at runtime.
        return gson.fromJson(json, object : TypeToken<List<T>>() {}.type)
    }

    fun <T> toList(json: String, cls: Class<T>): MutableList<T> {
        val mArrayList = mutableListOf<T>()
        val arry = JsonParser().parse(json) as JsonArray
        arry.forEach {
            val t = fromJson(it.toString(), cls)
            // An element that parses to null, such as a JSON null, is skipped, so the result can
            // be shorter than the array.
            if (t != null) {
                mArrayList.add(t)
            }
        }
        return mArrayList
    }

    fun <T> toNestedList(json: String, cls: Class<T>): MutableList<MutableList<T>> {
        val mArrayList = mutableListOf<MutableList<T>>()
        val arry = JsonParser().parse(json) as JsonArray
        arry.forEach {
            // Non-array elements are dropped.
            if (it is JsonArray) {
                mArrayList.add(toList(it.toString(), cls))
            }
        }
        return mArrayList
    }

    fun <T> toThreeNestedList(
        json: String,
        cls: Class<T>
    ): MutableList<MutableList<MutableList<T>>> {
        val mArrayList = mutableListOf<MutableList<MutableList<T>>>()
        val arry = JsonParser().parse(json) as JsonArray
        arry.forEach {
            mArrayList.add(toNestedList(it.toString(), cls))
        }
        return mArrayList
    }
}
