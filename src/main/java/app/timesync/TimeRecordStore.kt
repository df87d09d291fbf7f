/*
 * Stores each TimeRecord in StaticPrefs as a single string and rebuilds it on read, logging every
 * step through BlockLogger. saveRecord joins base, wall start and boot start with "|" in that
 * order. loadRecord reads the same key, splits it on "|" and builds a record only when there are
 * exactly three fields and each parses as a Long. Otherwise it returns null. NetworkTimeClock
 * supplies the keys on both paths.
 */
package app.timesync

import app.core.ForegroundApp
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.prefs.store.StaticPrefs
import com.text.codec.StringDecoder

/** 同步时间记录的本地存取：以 base|wallStart|bootStart 的格式读写 */
object TimeRecordStore {
    val instance: TimeRecordStore get() = this
    private val STORE_NAME =
        decryptString(byteArrayOf(-22, -86, 32, 84, 38, -41, -82, 35), 0x3b)
    val RECORD_KEY = StringDecoder.decode(byteArrayOf(-75, -6, 72, -10, -115, -19, 79, -22), 0x8c)
    val SOURCE_KEY =
        StringDecoder.decode(byteArrayOf(-125, -67, 65, -93, 83, -65, -126, -32), 0x88)

    val FIELD_SEPARATOR = decryptString(byteArrayOf(-107, -104, -54), 0xe8)

    fun saveRecord(key: String, record: TimeRecord): Boolean {
        BlockLogger.log(
            ForegroundApp.instance,
            StringDecoder.decode(byteArrayOf(-85, -123, -106, -7, 118), 0x6b),
            StringDecoder.decode(byteArrayOf(-119, 57, 125, -24, 23, 23, -105, -47), 0x70) + key + StringDecoder.decode(
                byteArrayOf(-6, 114, -93, 30, 125, -39, -81, -61),
                0x53
            ) + record
        )
        // For base 1700, wall start 1705 and boot start 30 the stored text is "1700|1705|30", and
        // it replaces any earlier value under this key.
        StaticPrefs.putString(
            key,
            "${record.getBaseMillis()}|${record.getWallStartMillis()}|${record.getBootStartMillis()}"
        )
        // Returns true on every path, whatever the write did.
        return true
    }

    /**
     * 读取并解析 [key] 对应的记录；没有记录或格式不符时返回 null。
     */
    fun loadRecord(key: String): TimeRecord? {
        val app = ForegroundApp.instance
        BlockLogger.log(
            app,
            StringDecoder.decode(byteArrayOf(50, 43, -30, -4, -94, 103, 31, 31), 0xe7),
            decryptString(byteArrayOf(-74, 28, -44, 11, 114, -64, -117, 36), 0x58) + key
        )
        // A null from the prefs becomes "", so an absent key and an empty value both end at the
        // empty check below.
        val raw = StaticPrefs.getString(key, "") ?: ""
        BlockLogger.log(
            app,
            StringDecoder.decode(byteArrayOf(66, -37, 42, 102, -37, 95, 71, -77), 0xdd),
            decryptString(byteArrayOf(-1, -13, -10, -116, 24, 88, 51, -76), 0xbf) + raw
        )
        if (raw.isEmpty()) {
            BlockLogger.log(
                app,
                decryptString(byteArrayOf(42, -16, -119, 112, -114, -63, -96), 0x70),
                decryptString(byteArrayOf(-108, -37, 49, 103, -108, -94, -63, -27), 0x10)
            )
            return null
        }
        // split keeps empty pieces, so "1||3" gives three parts and is rejected later when
        // parsing, while "1|2" gives two parts and is rejected here.
        val parts = raw.split("|")
        if (parts.size != 3) {
            BlockLogger.log(
                app,
                decryptString(byteArrayOf(75, -60, -82, -2, 82, -62, 2, -58), 0xad),
                StringDecoder.decode(
                    byteArrayOf(-61, -25, -78, 85, -11, -46),
                    0x93
                ) + parts.size + decryptString(byteArrayOf(-5, 86, 51, -126, -32, -40), 0x1a)
            )
            return null
        }
        // toLongOrNull returns null instead of throwing, for example on "abc" or on digits past
        // Long.MAX_VALUE, so one bad field yields null below rather than an exception in the
        // caller.
        val base: Long? = parts[0].toLongOrNull()
        val wallStart: Long? = parts[1].toLongOrNull()
        val bootStart: Long? = parts[2].toLongOrNull()
        if (base == null || wallStart == null || bootStart == null) {
            BlockLogger.log(
                app,
                decryptString(byteArrayOf(29, 86, 75, 41, 24, -12), 0xcd),
                decryptString(byteArrayOf(53, -40, -71, -5, 17, -88), 0x48)
            )
            return null
        }
        // The setters run in the same order that saveRecord wrote the fields, so each position in
        // the text maps back to its own field.
        val record = TimeRecord()
        record.setBaseMillis(base)
        record.setWallStartMillis(wallStart)
        record.setBootStartMillis(bootStart)
        BlockLogger.log(
            app,
            decryptString(byteArrayOf(-116, -59, 1, 92, 28, -110, 10, 93), 0x66),
            decryptString(byteArrayOf(44, -1, -115, -18, -13, -65, 65, -120), 0x16) + record
        )
        return record
    }
}
