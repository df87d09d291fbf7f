package app.lifecycle.tracking

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.ui.card.AdViewBinder
import app.core.ads.loader.model.config.AdConfig
import app.lifecycle.binder.BinderController
import app.lifecycle.binder.ProcessingListener

class LifecycleHub {

    /** Delegate that handles the actual logic */
    private var delegate: BinderController = LifecycleLogger()

    fun replaceDelegate(delegate: BinderController) {
        this.delegate = delegate
    }

    fun register(owner: LifecycleOwner, tag: String, listener: ProcessingListener) =
        delegate.registerListener(owner, tag, listener)

    fun unregister(owner: LifecycleOwner, tag: String, listener: ProcessingListener) =
        delegate.unregisterListener(owner, tag, listener)

    fun bindStatus(
        owner: LifecycleOwner,
        tag: String,
        config: AdConfig,
        binder: AdViewBinder? = null,
        listener: ProcessingListener,
    ) = delegate.bindWithStatus(owner, tag, config, binder, listener)

    /** Like [bindStatus], without a binder */
    fun monitorAd(
        owner: LifecycleOwner,
        tag: String,
        config: AdConfig,
        listener: ProcessingListener
    ) = delegate.bindWithCallback(owner, tag, config, listener)

    fun onApplicationStarted(context: Context, vararg args: String) =
        delegate.initialize(context, *args)

    fun isTracked(tag: String): Boolean = delegate.isBound(tag)

    // start/stop and setDelegate: the names other callers use for register/unregister and replaceDelegate
    fun start(owner: LifecycleOwner, tag: String, listener: ProcessingListener) = register(owner, tag, listener)

    fun stop(owner: LifecycleOwner, tag: String, listener: ProcessingListener) = unregister(owner, tag, listener)

    fun setDelegate(delegate: BinderController) = replaceDelegate(delegate)

    /** [bindStatus] in the form a dialog names it: the target, an optional binder ([filter]) and the listener. */
    fun attachWithFilter(owner: LifecycleOwner, tag: String, target: AdConfig, filter: AdViewBinder?, binder: ProcessingListener) =
        bindStatus(owner, tag, target, filter, binder)

    /** Registers [tag] with the hub's default logging listener ([scene] names the caller's scene). */
    fun register(owner: LifecycleOwner, tag: String, scene: String) =
        register(owner, tag, app.lifecycle.binder.LifecycleLogger())

    companion object {
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LifecycleHub() }

        // The forms the callers name the one hub by
        @JvmStatic
        fun getInstance(): LifecycleHub = INSTANCE

        @JvmStatic
        fun getInstanceLazy(): LifecycleHub = INSTANCE

        @get:JvmName("instanceLazy")
        val instanceLazy: LifecycleHub
            get() = INSTANCE
    }
}
