package app.core

import app.crypto.text.decryptString
import java.util.concurrent.CopyOnWriteArrayList

/**
 * <p>推送事件调度控制器<p/>
 */
internal class EventDispatcher {
    /**
     * 稳定支持多线程的数组列表，和[java.util.Vector]类似，
     * 区别在[CopyOnWriteArrayList]进行写操作时会拷贝一份数组，
     * 所以使用[java.util.Iterator.remove]方法会抛出异常[UnsupportedOperationException]
     */
    private val listeners = CopyOnWriteArrayList<PushListener>()

    /**
     * 分发处理通知事件
     *
     * @param eventType 事件类型
     * @param msg 事件
     */
    fun dispatch(eventType: String, msg: String) {
        val e = runCatching {
            listeners.forEach { it.onEvent(eventType, msg) }
        }.exceptionOrNull()
        if (e != null) {
            //忽略此处所有异常控制，内部消化，防止外部使得内部崩溃
            Logger.logDebug(decryptString(byteArrayOf(), 65), decryptString(byteArrayOf(), 247), e)
        }
    }

    /**
     * 添加消息事件监听器
     * @param listener 推送事件监听器
     * @return 是否添加成功
     */
    fun addListener(listener: PushListener): Boolean {
        return listeners.addIfAbsent(listener)
    }

    /**
     * 删除消息事件监听器
     * @param listener 推送事件监听器
     * @return 是否删除成功
     */
    fun removeListener(listener: PushListener): Boolean {
        return listeners.remove(listener)
    }
}
