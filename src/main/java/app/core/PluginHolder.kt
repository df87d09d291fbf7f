package app.core

/** Creates the push facade PushApi.instance hands out. */
internal object PluginHolder {
    fun createFacade(): PushFacade = PushFacade
}
