/*
 * Abstract ad session that holds a page request and rule data, tracks the view it is attached to,
 * and forwards source actions to dispatchAction and closing to finish.
 */
package ads.api.session

import app.ads.view2.ActionType
import app.ads.view2.MediaAdView
import app.cache.pages.PageRequest
import app.cache.pages.RuleTriple
import app.crypto.text.decryptString
import app.logging.BlockLogger
import app.settings.store.SettingsStore
import app.sync.pages.ViewUtils
import app.ui.log.TaggedLogger
import com.l.y.StringDecoder

abstract class AdHolder(
    open val instance: PageRequest,
    open val data: RuleTriple,
) : TaggedLogger(data.type), AdSession {

    override fun getAdData(): RuleTriple = data
    private var parent: MediaAdView? = null
    override fun getParent(): MediaAdView? = parent

    /*
        * 实现AdSession接口
     */
    override fun setAdSource(type: ActionType, text: String) {
        dispatchAction(type, text)
    }

    override fun setParent(parent: MediaAdView?) {
        BlockLogger.log(
            SettingsStore,
            StringDecoder.decode(byteArrayOf(), 135),
            "${decryptString(byteArrayOf(), 166)}${parent?.getAdId()}"
        )
        this.parent = parent
        // Headers from the new parent's ad item are copied into the request; passing null only
        // clears the stored parent.
        parent?.let { ViewUtils.fillHeaders(it.getAdItem(), instance) }
    }

    override fun close() {
        finish()
    }

    companion object {
        @JvmField
        val label2: String = decryptString(byteArrayOf(), 73)
    }

}
