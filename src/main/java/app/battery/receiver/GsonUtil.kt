/*
 * Wraps Gson to parse JSON into a class or a reflected Type and to serialize any object, building
 * a new Gson per call and turning every exception into a printed stack trace and a null result.
 */
package app.battery.receiver

import com.google.gson.Gson

import java.lang.reflect.Type

object GsonUtil {
    fun <T> fromJsonType(jsonString: String, empTypeToken: Type):T? {
        return try {
            val gson = Gson()
            val obj: T? = gson.fromJson(jsonString, empTypeToken)
            obj
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun <T> fromJson(jsonString: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(jsonString, clazz)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    fun toJson(data: Any): String? {
        try {
            val gson = Gson()
            return gson.toJson(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
