package app.util

import app.battery.receiver.NetworkUtil

/** Whether the device has a connected network, as [NetworkUtil] tells. */
object NetworkState {
    fun isOnline(): Boolean = NetworkUtil.isConnected(ContextHolder.context)
}
