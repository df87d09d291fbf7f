/*
 * Adapts the JPush SDK to PushApi. init sets JPush debug mode from AppState.isRunning, registers a
 * ScenariosCallback, starts JScenarios, grants data-collection consent and logs the registration
 * ID. A file-level AtomicBoolean claimed by compareAndSet lets only the first init call proceed
 * and backs isInitialized. state reports tag, that flag and the registration ID read through
 * AppState.context. stop only revokes collection consent; the flag stays set, so a later init
 * returns early.
 */
package app.push.wrapper

import android.content.Context
import app.core.AppState
import app.core.Logger
import app.core.PushApi
import app.core.PushState
import app.crypto.text.decryptString
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.scenarios.api.JScenarios
import com.strings.decoder.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [isInitialized] 标识
 */
private val initialized = AtomicBoolean()

/**
 * <p>推送厂商适配器（极光推送）</p>
 */
object PushWrapper : PushApi {
    /**
     * 打印日志的标签
     */
    val logPrefix: String = decryptString(byteArrayOf(), 188)

    /**
     * 推送厂商名称，写入运行时状态
     */
    @JvmStatic
    val tag: String = StringDecoder.decode(byteArrayOf(), 139)

    /**
     * 获取推送厂商的运行时状态
     *
     * 返回厂商名称、极光SDK的初始化状态和registrationID
     * @return 推送厂商的运行时状态
     */
    override val state: Any
        get() = if (!isInitialized()) {
            // Before init the state carries an empty registration ID, so no JPush call is made.
            PushState(tag, false, "")
        } else PushState(tag, isInitialized(), JPushInterface.getRegistrationID(AppState.context))

    /*
     * <p>初始化厂商推送</p>
     */
    override fun init(context: Context) {
        //已经初始化
        if (isInitialized()) return

        //标记，防止多次初始化
        if (!initialized.compareAndSet(false, true)) return

        //配置DEBUG
        JPushInterface.setDebugMode(AppState.isRunning)
        //初始化场景化SDK
        JScenarios.setCallBack(context, ScenariosCallback())
        JScenarios.init(context)
        //授权SDK收集数据
        JCollectionAuth.setAuth(context, true)

        Logger.logWarning(logPrefix, decryptString(byteArrayOf(), 167))
        //获取标识ID
        val registrationID = JPushInterface.getRegistrationID(context)
        // The ID is only logged here; state reads it again from JPush on each access.
        Logger.logWarning(logPrefix, StringDecoder.decode(byteArrayOf(), 62) + registrationID)
    }

    /**
     * @return 当前推送厂商是否初始化完成
     */
    override fun isInitialized(): Boolean {
        // True from the moment the first init claims the flag, which happens before any SDK setup
        // runs.
        return initialized.get()
    }

    /**
     * <p>释放厂商推送</p>
     */
    override fun stop(context: Context) {
        //撤销极光SDK的数据收集授权
        JCollectionAuth.setAuth(context, false)
        // Logged after consent is revoked; the SDK itself is not shut down here.
        Logger.logWarning(logPrefix, StringDecoder.decode(byteArrayOf(), 122))
    }
}
