/*
 * Stores and reads single values in one private SharedPreferences file shared by every method
 * here. Writes go through keepContent or putInt and are committed with apply. Each read takes a
 * caller default except readString and readSetString. Doubles are kept as the raw bits of a Long
 * so that readDouble can restore them exactly.
 */
package com.valberix.project.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

object SharedPreferenceUtils {
    private const val PREFERENCES_NAME = "SKL_EDUCATION"

    /**
     * The value's runtime type picks the put method; any other type writes nothing, though apply
     * still runs.
     */
    fun keepContent(context: Context, tag: String, content: Any) {
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = spf.edit()
        when (content) {
            is Boolean -> {
                editor.putBoolean(tag, content)
            }
            is String -> {
                editor.putString(tag, content)
            }
            is Long -> {
                editor.putLong(tag, content)
            }
            is Int -> {
                editor.putInt(tag, content)
            }
            is Float -> {
                editor.putFloat(tag, content)
            }
            is Double -> {
                // A Double is saved as its IEEE 754 bit pattern in a Long, so it must be read back
                // with readDouble; readLong would return the bits, not the number.
                editor.putLong(tag, content.toRawBits())
            }
            is Set<*> -> {
                // The set's elements are taken to be strings.
                editor.putStringSet(tag, content as Set<String>?)
            }
        }
        editor.apply()
    }

    fun putInt(context: Context, tag: String, content: Int) {
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = spf.edit()
        editor.putInt(tag, content).apply()
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException.
     */
    fun readBoolean(context: Context, tag: String, defaultValue: Boolean = false): Boolean {
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return spf.getBoolean(tag, defaultValue)
    }

    fun readSetString(context: Context, tag: String): Set<String>? {
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return spf.getStringSet(tag, null)
    }

    fun readString(context: Context, tag: String): String? {
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // A missing key gives an empty string, not null.
        return spf.getString(tag, "")
    }

    fun readLong(context: Context, tag: String, defaultVal: Long): Long {
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return spf.getLong(tag, defaultVal)
    }

    fun readDouble(context: Context, tag: String, defaultVal: Long): Double {
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // A missing key returns defaultVal as a double, so 5 gives 5.0; the default is turned into
        // bits only so that it can pass through getLong.
        return Double.fromBits(spf.getLong(tag, defaultVal.toDouble().toBits()))
    }

    fun readInt(context: Context, tag: String, defaultVal: Int): Int {
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return spf.getInt(tag, defaultVal)
    }

    fun clear(context: Context) {
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = spf.edit()
        editor.clear()
        editor.apply()
    }

    fun delete(context: Context, key: String) {
        // An empty key is ignored here, and contains below answers false for it.
        if (TextUtils.isEmpty(key)) return
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = spf.edit()
        editor.remove(key)
        editor.apply()
    }

    fun contains(context: Context, key: String): Boolean {
        if (TextUtils.isEmpty(key)) return false
        val spf = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return spf.contains(key)
    }
}
