package app.ads.ui.card

import android.content.Context
import android.view.View
import ad.banner.ActivityViewHost
import ads.nativead.view.AdClickView

/** A source that builds the network's own native view, shows it in a host and can close it. */
interface CloseableAd : AdViewBinder {
    fun closeAd()

    fun createNativeAdView(context: Context, clickView: AdClickView): View

    fun showAd(host: ActivityViewHost)

    /** The network's view for [clickView]; it is also kept as this source's view. */
    fun obtainView(context: Context, clickView: AdClickView): View =
        createNativeAdView(context, clickView).also { setView(it) }
}
