/*
 * Wraps a NativeAdCardView behind the CloseableAd contract: createNativeAdView builds and stores
 * the card, and closeAd and showAd forward to it, doing nothing until that call has run.
 */
package app.ads.nativead.view.impl.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ad.banner.ActivityViewHost
import ad.banner.view.BannerAdView
import ad.popup.view.NativeAdCardView
import ads.nativead.view.AdClickView
import ads.nativead.view.NativeAd
import app.ads.ui.card.CloseableAd
import app.data.state.ResultCallback
import app.overlay.base.GridCell

class NativeAdAdapter : CloseableAd {

    private var adView: BannerAdView? = null

    override fun closeAd() {
        adView?.closeAd()
    }

    override fun createView(context: Context, group: ViewGroup, cell: GridCell): View {
        // Returns a new empty View that is unrelated to the stored card.
        return View(context)
    }

    override fun createNativeAdView(context: Context, clickView: AdClickView): View {
        // The cast throws if clickView is not a NativeAd, and each call replaces the previously
        // stored card.
        adView = NativeAdCardView(context, clickView as NativeAd)
        return adView as BannerAdView
    }

    override fun getView(): View? {
        return null
    }

    override fun registerView(context: Context, group: ViewGroup, cell: GridCell) {
    }

    override fun setView(view: View) {
    }

    override fun showAd(host: ActivityViewHost) {
        adView?.showAd(host)
    }

    override fun showConsumer(
        group: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
    }
}
