/*
 * Provides an Identifiable implementation registered as a DRouter service for that interface, so
 * callers can get it through DRouter without referring to this class. Its TAG, title and id are
 * all built at runtime by decoding fixed byte arrays.
 */
package app.home.ui

import app.binding.contract.Identifiable
import app.crypto.text.decryptString
import com.didi.drouter.annotation.Service
import com.l.y.StringDecoder

/**
 * 以 DRouter 服务形式注册的 [Identifiable] 实现。
 */
@Service(function = [Identifiable::class])
class RouteService(
) : Identifiable {


    companion object{
        @JvmField
        val TAG = decryptString(byteArrayOf(-1, -90, -13, -107, -83, 118, -12, -107, -13, -105, -118, 35, -82, -93, -23, -105, 99, -92, -65, -85, -63, -36, -48, 18, 69, -2, -38, -39, 15, 44, -63, -123, 74, 98, -42, 83, -34, -53, 50, -33, -50, 96, -99, 19, -5, -58, 26, -93, -13, 61, -110, -52, -6, -68, -2, 75, 115, -111, -121, 53, -65, -87, -20, 103, 1, -86, -47, 118, -12, -96, -111, 27, -27, 101, -25, -118, -111, -58, -52, 0, -54, -31, -97, 113, 13), 223)
    }

    override fun getTitle(): String =
        StringDecoder.decode(byteArrayOf(65, 114, 100, -125, 25, 86, 56, 90, 91, 24, -65, -41, 43, 92, 63, 87, 85, 117, -33, 59, -68, -35, 98, -36, 122, 25, -114, -106, 103, -56, -43, -66, -120, 72, -117, 107, -45, 99, -36, -9, 86, -89, -40, 28, -80, -104, 96, -10, -31, 126, -86, -53, -19, -121, -14, 107, 120, -66, -29, -19, -49, -103, 73, -40, -87, 100, 106, -54, -16), 241)

    /**
     * Declared as Any but returns the decrypted String, and it decrypts again on every call, as
     * getTitle also does.
     */
    override fun getId(): Any {
        return decryptString(byteArrayOf(42, 70, -1, 31, 90, -58, 15, 120, -89, -28, 72, 61, -17, 46, -71, -88), 202)
    }

}
