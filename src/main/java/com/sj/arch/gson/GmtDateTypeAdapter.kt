/*
 * Converts java.util.Date to and from a JSON number of epoch milliseconds, writing Date.time and
 * reading with Date(Long); a null date serializes to null.
 */
package com.sj.arch.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.util.Date

class GmtDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Date? {
        // asLong throws on a JSON null or on non-numeric text, and the catch turns that into a
        // null date.
        return try {
            json?.let {
                Date(it.asLong)
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun serialize(src: Date?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        return src?.let {
            JsonPrimitive(it.time)
        }
    }

}
