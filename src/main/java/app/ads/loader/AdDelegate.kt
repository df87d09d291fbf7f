/*
 * Declares what a placement mediator must offer: lifecycle calls, queries and removal by string
 * key, and page requests that answer through a ResultCallback of tagged page requests or, for
 * observeAd, with an overlay Resource.
 */
package app.ads.loader

import android.content.Context
import app.ads.loader.config.AdConfig
import app.ads.loader.config.AdHandle
import app.cache.pages.PageRequest
import app.data.state.Resource
import app.data.state.ResultCallback
import app.overlay.base.BaseOverlay
import app.overlay.base.Tagged

/** The mediator the placement API ([AdManager]) hands its requests to. */
interface AdDelegate {
    fun start()

    fun pause()

    fun resume()

    fun destroy()

    fun stop()

    fun isLoaded(str: String): Boolean

    fun getCount(str: String): Int

    fun remove(str: String)

    fun dispatch(pageRequest: PageRequest, callback: ResultCallback<Tagged<PageRequest>>): Boolean

    fun observeAd(context: Context, key: String): Resource<BaseOverlay>

    fun submit(pageRequest: PageRequest, adConfig: AdConfig, callback: ResultCallback<Tagged<PageRequest>>): AdHandle?
}
