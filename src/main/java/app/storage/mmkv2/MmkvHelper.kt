/*
 * Keeps one lazily built shared helper with a lazily built provider, and initializes the MMKV
 * library only once.
 */
package app.storage.mmkv2

import android.content.Context
import app.crypto.text.decryptString
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

class MmkvHelper : MmkvHost {

    companion object MmkvInitializer {
        init {
            decryptString(byteArrayOf(), 79)
        }

        val instance3: Lazy<MmkvHelper> = lazy { MmkvHelper() }

        @JvmStatic
        fun init(context: Context) {
            // init is safe to repeat: MMKV is initialized only while getRootDir() is null or
            // empty, so later calls do nothing.
            if (MMKV.getRootDir().isNullOrEmpty())
                MMKV.initialize(context)
        }
    }

    val provider: Lazy<MmkvProvider> = lazy { MmkvProvider() }
}
