/*
 * Converts between JSON text and objects with Gson, building a new Gson on each call. Any
 * exception is printed and turned into a null result, so callers must check every return for null.
 */
package app.util3

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * @ClassName JsonUtils
 */
object JsonUtils {
    /**
     * Takes a reflective Type rather than a Class, so it can target generic types such as lists,
     * whose type arguments a Class cannot carry.
     */
    fun <T> fromJsonType(json: String, type: Type): T? {
        try {
            val gson = Gson()
            return gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> fromJson(json: String, type: Class<T>): T? {
        try {
            val gson = Gson()
            return gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun toJson(`object`: Any): String? {
        try {
            val gson = Gson()
            return gson.toJson(`object`)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
