/*
 * Wraps a page request and rule triple as an analytics listener that lazily builds an ActiveTask
 * and uses it as its ad holder. The task reports actions back through updateState, which runs the
 * parent's handling first and then passes a Tagged event to the result callback. tryLoad requires
 * a parent view, a session config tagged with this instance's string, and an action that is not
 * blocked before it hands the ad to the view. load resets the holder and close releases it.
 */
package app.core.ads.lifecycle

import ads.api.session.ActiveTask
import ads.api.session.AdHolder
import app.ads.view2.ActionType
import app.ads.view2.MediaAdView
import app.ads.loader.config.AdConfig
import app.lifecycle3.AnalyticsListener
import app.overlay.base.Tagged
import app.cache.pages.PageRequest
import app.cache.pages.RuleTriple
import app.settings.store.SettingsStore
import app.data.state.BiCallback
import app.data.state.ResultCallback
import app.crypto.text.decoder.decryptString
import com.text.codec.StringDecoder

internal class BaseListFragment(
    private val pageRequest: PageRequest,
    private val ruleTriple: RuleTriple,
    private val callback: ResultCallback<Tagged<PageRequest>>
) : AnalyticsListener(
    pageRequest.owner
) {
    /**
     * The log tag ends with the rule triple's name followed by a closing bracket.
     */
    private val tag = StringDecoder.decode(byteArrayOf(), 222) + this.ruleTriple.name + "]"

    // Created on first access; forwards its events back into onEvent
    private val task = lazy<ActiveTask>(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActiveTask(
            this.pageRequest,
            this.ruleTriple,
            object : BiCallback<ActionType, String> {
                override fun accept(actionType: ActionType, args: String) {
                    this@BaseListFragment.updateState(actionType, args)
                }
            })
    }

    override fun updateState(actionType: ActionType, args: String) {
        super.updateState(actionType, args)

        val eventType = actionType.toEventType()
        // Actions with no matching event type are handled by the parent only and never reach the
        // callback.
        if (eventType != null) {
            this.callback.accept(Tagged(this.pageRequest, eventType, args))
        }
    }

    override fun close() {
        super.close()
        this.adHolder.close()
    }

    override fun load() {
        SettingsStore.log(this.tag, StringDecoder.decode(byteArrayOf(), 24))
        this.adHolder.reset()
    }

    override fun tryLoad(): Boolean {
        val settingsStore = SettingsStore
        settingsStore.log(this.tag, decryptString(byteArrayOf(), 82))
        val mediaAdView: MediaAdView? = this.adHolder.getParent()
        if (mediaAdView == null) {
            settingsStore.log(this.tag, decryptString(byteArrayOf(), 6))
            return false
        }
        val adConfig: AdConfig? = this.overlay.session
        if (adConfig == null) {
            settingsStore.log(this.tag, decryptString(byteArrayOf(), 82))
            return false
        }
        // The session must belong to this instance, matched by its toString value; otherwise
        // loading is refused.
        if (adConfig.getTag() != this.toString()) {
            settingsStore.log(this.tag, StringDecoder.decode(byteArrayOf(), 73))
            return false
        }
        // A blocked action throws an exception instead of returning false like the other checks.
        if (this.action == ActionType.BLOCKED) {
            throw Exception(StringDecoder.decode(byteArrayOf(), 252))
        }
        return mediaAdView.handleAd(this.pageRequest, this.overlay, this.adHolder)
    }

    /**
     * Reading this property creates the task on first access, so load, close and tryLoad all work
     * on the same instance.
     */
    override val adHolder: AdHolder
        get() = this.task.value
}
