package app.core.ads.lifecycle

import ads.api.session.ActiveTask
import ads.api.session.AdHolder
import app.ads.view2.ActionType
import app.ads.view2.MediaAdView
import app.core.data.common.logging.log
import app.core.data.common.model.config.InternalAdConfig
import app.overlay.base.Tagged
import app.cache.pages.PageRequest
import app.cache.pages.RuleTriple
import app.settings.store.SettingsStore
import app.data.state.Pair2
import app.data.state.ResultCallback
import app.crypto.text.decoder.decryptString
import com.text.codec.StringDecoder

internal class BaseListFragment(
    private val pageRequest: PageRequest,
    private val ruleTriple: RuleTriple,
    private val callback: ResultCallback<Tagged<PageRequest?>?>
) : AnalyticsListener(
    pageRequest.owner
) {
    private val tag = StringDecoder.decode(byteArrayOf(), 222) + this.ruleTriple.getKey() + "]"

    // Created on first access; forwards its events back into onEvent
    private val task = lazy<ActiveTask>(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActiveTask(
            this.pageRequest,
            this.ruleTriple,
            object : Pair2<ActionType, String> {
                override fun accept(actionType: ActionType, args: String) {
                    this@BaseListFragment.onEvent(actionType, args)
                }
            })
    }

    override fun onEvent(actionType: ActionType, args: String) {
        super.onEvent(actionType, args)

        val eventType = actionType.getEventType()
        if (eventType != null) {
            this.callback.accept(Tagged<PageRequest?>(this.pageRequest, eventType, args))
        }
    }

    override fun close() {
        super.close()
        this.getAdHolder().close()
    }

    override fun refresh() {
        SettingsStore.log(this.tag, StringDecoder.decode(byteArrayOf(), 24))
        this.getAdHolder().reset()
    }

    override fun load(): Boolean {
        val settingsStore = SettingsStore
        settingsStore.log(this.tag, decryptString(byteArrayOf(), 82))
        val mediaAdView: MediaAdView? = this.getAdHolder().getParent()
        if (mediaAdView == null) {
            settingsStore.log(this.tag, decryptString(byteArrayOf(), 6))
            return false
        }
        val adConfig: InternalAdConfig? = this.config.adConfig
        if (adConfig == null) {
            settingsStore.log(this.tag, decryptString(byteArrayOf(), 82))
            return false
        }
        if (!adConfig.matches(this.toString())) {
            settingsStore.log(this.tag, StringDecoder.decode(byteArrayOf(), 73))
            return false
        }
        if (this.getAdHolder().isBlocked()) {
            throw Exception(StringDecoder.decode(byteArrayOf(), 252))
        }
        return mediaAdView.request(this.pageRequest, this.config, this.getAdHolder())
    }

    override fun getAdHolder(): AdHolder {
        return this.task.value
    }
}
