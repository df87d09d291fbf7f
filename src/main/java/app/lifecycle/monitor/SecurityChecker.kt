package app.lifecycle.monitor

import android.content.pm.PackageManager
import app.base.AppHolder
import com.xxz.mfztfd.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The app-signature check of [ActivityHolder.checkAppSignature]: the installed app passes when a certificate it is
 * signed with has the SHA-256 (hex) that the resource app_signature_sha256 holds, or when the debug override is on
 * (ActivityHolder.init sets it from its debug mode).
 */
object SecurityChecker {
    private var overrideEnabled = false

    fun setOverrideEnabled(enable: Boolean) {
        overrideEnabled = enable
    }

    @Throws(NoSuchAlgorithmException::class)
    fun isEnabled(): Boolean {
        if (overrideEnabled) return true
        val app = AppHolder.getContext()
        val expected = app.getString(R.string.app_signature_sha256)
        if (expected.isEmpty() || expected.length % 2 != 0) return false
        val expectedHash = ByteArray(expected.length / 2) { expected.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        @Suppress("DEPRECATION")
        val signatures = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SIGNATURES).signatures
        return signatures.orEmpty().any { MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).contentEquals(expectedHash) }
    }
}
