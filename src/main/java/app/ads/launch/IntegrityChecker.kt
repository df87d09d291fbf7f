/*
 * Turns runtime state into yes/no checks: isCompromised combines isRooted and isSessionInvalid,
 * and two property checks compare AppRuntime.getProperty results against decoded strings.
 */
package app.ads.launch

import app.bootstrap.runtime.AppRuntime
import app.crypto.text.decryptString
import com.protect.text.StringDecoder

object IntegrityChecker {
    /**
     * Because || short-circuits, isSessionInvalid runs only when isRooted returns false.
     */
    fun isCompromised(): Boolean = isRooted() || isSessionInvalid()

    /**
     * A missing common service also counts as invalid, since the null-safe call yields null and
     * null != true.
     */
    fun isSessionInvalid(): Boolean = AppRuntime.getCommonService()?.isValid() != true

    fun isRooted(): Boolean = AppRuntime.isSdkReady()

    fun hasExpectedPropertyValue(): Boolean {
        val key = decryptString(byteArrayOf(), 187)
        val expectedValue = StringDecoder.decode(byteArrayOf(), 102)
        return AppRuntime.getProperty(key) == expectedValue
    }

    fun isPropertyUnset(): Boolean {
        val key = StringDecoder.decode(byteArrayOf(), 70)
        val defaultValue = StringDecoder.decode(byteArrayOf(), 249)
        val value = AppRuntime.getProperty(key)
        return value.isEmpty() || value == defaultValue
    }
}
