/*
 * Resolves resource names in the current package at run time, reads each as a string and converts
 * it, returning a fallback instead of throwing.
 */
package app.resources2

import android.content.Context
import app.crypto.text.decryptString
import com.strings.codec.StringDecoder

object ResourceLookup {
     fun getIntResource(context: Context, name: String): Int {
        try{
            val res = context.resources.getIdentifier(name, decryptString(byteArrayOf(), 228), context.packageName)
            val outString: String = context.resources.getString(res)
            // Non-numeric text and any failed lookup both give -1, so they match a stored "-1".
            return outString.toIntOrNull() ?: -1
        }catch (e:Exception){}
        return -1
    }

    fun getBooleanResource(context: Context, name: String): Boolean {
        try{
            val res = context.resources.getIdentifier(name, StringDecoder.decode(byteArrayOf(), 137), context.packageName)
            // toBoolean is true only for "true", ignoring case; anything else is false.
            return context.resources.getString(res).toBoolean()
        }catch (e:Exception){
            return false
        }
    }

    fun getStringResource(context: Context, name: String): String {
        return try{
            val res = context.resources.getIdentifier(name, StringDecoder.decode(byteArrayOf(), 161), context.packageName)
             context.resources.getString(res)
        }catch (e: Exception){
            ""
        }
    }
}
