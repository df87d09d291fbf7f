/*
 * Gets a network time from the Date header of an HTTP response and keeps it as a TimeRecord
 * alongside the local wall clock and the time since boot. syncTime calls fetchServerTime to make
 * the request, then saveRecord, which updates the in-memory field and writes through
 * TimeRecordStore. cachedRecord reads that field and asks TimeRecordStore only while the field is
 * null. A failed fetch returns 0 and leaves the previous record in place.
 */
package app.timesync

import android.os.SystemClock
import app.core.ForegroundApp
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.net.client.ServerConfig
import app.util3.AppHolder
import com.xxz.mfztfd.R
import com.text.codec.StringDecoder
import java.net.HttpURLConnection
import java.net.URL

/**
 * 从随机选取的服务器读取 HTTP 响应头中的 Date 作为网络时间，并缓存同步记录。
 *
 * 本类只负责 record 的拉取与缓存，不做时间换算。
 */
class NetworkTimeClock() {

    // The app's own server (its address comes from the server setting, this machine), not fixed public hosts.
    private val serverUrlsTest: List<String> get() = mutableListOf<String>().apply {
        add(ServerConfig.baseUrl(AppHolder.context))
    }

    /**
     * Stays null until a load finds a record or a sync saves one, so while nothing is stored every
     * read of cachedRecord goes back to TimeRecordStore.
     */
    private var cachedRecord_: TimeRecord? = null

    /**
     * 优先返回内存中的记录；为空时从本地存储加载一次。返回 null 表示没有可用记录。
     */
    val cachedRecord: TimeRecord?
        get() {
            if (cachedRecord_ == null) {
                cachedRecord_ = TimeRecordStore.loadRecord(decryptString(byteArrayOf(), 0x9f))
            }
            return cachedRecord_
        }

    private fun saveRecord(record: TimeRecord?) {
        if (record == null) return
        cachedRecord_ = record
        TimeRecordStore.saveRecord(decryptString(byteArrayOf(), 0x95), record)
    }

    private fun pickServer(): String? {
        // The list built above has one entry, so that base URL is always picked; randomOrNull
        // gives null only for an empty list.
        return serverUrlsTest.randomOrNull()
    }

    private fun fetchServerTime(): Long {

        val pickServer = pickServer()
        BlockLogger.log(
            ForegroundApp.instance,
            decryptString(byteArrayOf(), 0x7e),
            StringDecoder.decode(byteArrayOf(), 0xaa) + pickServer
        )
        val connection = URL(pickServer).openConnection()
        if (connection is HttpURLConnection) {// 只有 HTTP(S) 连接才能设置请求方法
            // the request method was hidden text: it comes from the app's setting (resource time_sync_method)
            connection.requestMethod = AppHolder.context.getString(R.string.time_sync_method)
        }
        // Both values are in milliseconds, so a server that does not answer fails within about
        // three seconds for the connect and about three for the read, and the failure lands in
        // syncTime's catch.
        connection.readTimeout = 3000
        connection.connectTimeout = 3000
        connection.connect()
        // URLConnection.date is the Date header as epoch milliseconds, or 0 when the response has
        // no such header, and syncTime saves that 0 like any other value.
        val date: Long = connection.date
        return date

    }

    /**
     * Any exception from URL building, connecting or a timeout makes this return 0 without saving
     * anything. For example, a Date of 1000000 read while the wall clock shows 1000500 and the
     * device has been up 20000 ms is stored as 1000000|1000500|20000.
     */
    suspend fun syncTime(): Long {
        var time: Long
        try {
            time = fetchServerTime()

            /**
             * 存储 = 网络时间戳 + 本机墙上时间 + 开机以来经过的时间
             */
            val record = TimeRecord()
            record.setBaseMillis(time)
            record.setWallStartMillis(System.currentTimeMillis())
            record.setBootStartMillis(SystemClock.elapsedRealtime())
            saveRecord(record)
        } catch (e: Exception) {
            time = 0
            e.printStackTrace()
        }
        return time
    }

    companion object {
        val TAG = decryptString(byteArrayOf(-26, -78, -50, 116, 102, -28, 3, 23, 8, -10, 94, 107, -111, 66, 46, 17, -43, 44, 74, 28, 88, 28, 84, 62, 15, -17), 0xb1)
    }
}
