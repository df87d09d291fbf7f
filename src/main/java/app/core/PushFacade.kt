/*
 * Single push entry point that turns any Context into the application context, prepares AppState
 * and hands init, stop, state and the initialized check to PushWrapper. Incoming events are logged
 * and then fanned out to PushListener objects held by a private EventDispatcher.
 * AppState.isRunning, set through setDebugEnabled, decides whether logs print and whether bit 0 of
 * logLevel gates vendor init.
 */
package app.core

import android.app.Application
import android.content.Context
import app.crypto.text.decryptString
import app.push.wrapper.PushWrapper
import com.strings.decoder.StringDecoder

object PushFacade : PushApi {
    /**
     * 按位掩码，默认0xFF
     *
     * 调试模式下，最低位决定是否初始化推送厂商([PushWrapper])
     */
    var logLevel = 0xFF

    /**
     * 消息事件调度器
     */
    private val dispatcher = EventDispatcher()

    /**
     * Wraps the vendor state in a one-element list; each entry is logged only while
     * AppState.isRunning is true.
     */
    override val state: Any
        get() {
            val sdkState = listOf(
                PushWrapper.state
            )
            if (AppState.isRunning) {
                sdkState.forEach {
                    Logger.logWarning(
                        StringDecoder.decode(
                            byteArrayOf(),
                            101
                        ), decryptString(byteArrayOf(), 85) + it
                    )
                }
            }
            return sdkState
        }

    override fun init(context: Context) {
        // An Application is kept as is; any other Context is swapped for its applicationContext,
        // so only the application context reaches AppState and PushWrapper.
        val appContext: Context = if (context !is Application) context.applicationContext else context
        AppState.init(appContext)
        if (AppState.isRunning) {
            // With the default 0xFF, bit 0 is set and the vendor starts; for example, 0xFE skips
            // PushWrapper.init while debugging.
            if (logLevel and 1 != 0) {
                PushWrapper.init(appContext)
            }
            Logger.logWarning(
                StringDecoder.decode(byteArrayOf(), 62),
                StringDecoder.decode(byteArrayOf(), 110) + logLevel
            )
        } else {
            // When not running, the vendor is always initialized and logLevel is ignored.
            PushWrapper.init(appContext)
        }
    }

    override fun isInitialized(): Boolean {
        return PushWrapper.isInitialized()
    }

    override fun stop(context: Context) {
        val appContext: Context = if (context !is Application) context.applicationContext else context
        AppState.init(appContext)
        //停止厂商推送
        PushWrapper.stop(appContext)
    }
    //<-----------------------------------------------PushListener---------------------------------->

    /**
     * <p>注册消息事件监听器</p>
     *
     * @param listener 消息事件监听器
     * @return 是否注册成功
     */
    fun addListener(listener: PushListener): Boolean {
        return dispatcher.addListener(listener)
    }

    /**
     * <p>移除消息事件监听器</p>
     *
     * @param listener 消息事件监听器
     */
    fun removeListener(listener: PushListener): Boolean {
        return dispatcher.removeListener(listener)
    }

    /**
     * 通知有消息事件到达
     *
     * @param eventType 传入的事件类型
     * @param msg       推送内容
     */
    fun notifyEvent(eventType: String, msg: String) {
        Logger.logWarning(
            decryptString(byteArrayOf(), 247),
            StringDecoder.decode(
                byteArrayOf(),
                73
            ) + eventType + decryptString(byteArrayOf(), 94) + msg + "]"
        )
        // One listener's exception ends delivery to the rest and is only logged inside the
        // dispatcher, so this call does not rethrow it.
        dispatcher.dispatch(eventType, msg)
    }

    //<-----------------------------------------------debug---------------------------------->
    /**
     * <p>此时设置决定日志打印和部分行为</p>
     *
     * @param debugEnabled 是否开启调试
     */
    fun setDebugEnabled(debugEnabled: Boolean) {
        // Sets AppState.isRunning, which every Logger call and the logLevel check in init read, so
        // call it before init for it to take effect there.
        AppState.setRunning(debugEnabled)
    }
}
