/*
 * Opens one MMKV store lazily on first access to mmkv, in multi-process mode so several processes
 * share it.
 */
package app.storage.mmkv2

import app.crypto.text.decryptString
import com.tencent.mmkv.MMKV

class MmkvProvider : MmkvHost {

    companion object {
        init {
            decryptString(byteArrayOf(), 230)
        }
    }

    val mmkv: MMKV by lazy { MMKV.mmkvWithID(decryptString(
        byteArrayOf(), 129), MMKV.MULTI_PROCESS_MODE) }
}
