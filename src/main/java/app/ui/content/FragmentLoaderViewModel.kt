/*
 * Builds the Fragment for a named page and reports it through a ResultCallback as a Resource. load
 * picks one of two paths: one name is served synchronously by FragmentHost, and every other name
 * is looked up in TabHelper, with its page Observable awaited in a coroutine. A missing page
 * config, an Observable that completes empty or fails while awaited, and a null host result each
 * become a Resource.error with a message, so the caller only checks whether data is present.
 */
package app.ui.content

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.crypto.text.TextCipher
import app.data.state.Resource
import app.data.state.ResultCallback
import app.fragment.host.FragmentHost
import app.tab.helper.TabHelper
import com.lib.strings.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {

    private suspend fun fetchFragment(activity: FragmentActivity, name: String): Resource<Fragment> {
        // An unknown page name returns an error before any Observable is created.
        val pageConfig = TabHelper.findPage(name)
            ?: return Resource.error(message = StringDecoder.decode(byteArrayOf(), 57))

        val observable = TabHelper.createPageObservable(activity, pageConfig)

        return try {
            // Only the first emission is used; completing without items yields null and falls
            // through to the error after the elvis.
            observable.awaitFirstOrNull()
                ?.let {
                    Resource.success(it)
                } ?: Resource.error(message = StringDecoder.decode(byteArrayOf(), 182))

        } catch (e: Throwable) {
            // A failure while awaiting, including an error emitted by the Observable, becomes an
            // error Resource instead of propagating to the caller.
            e.printStackTrace()
            Resource.error(message = StringDecoder.decode(byteArrayOf(), 6))
        } ?: Resource.error(message = TextCipher.decryptString(byteArrayOf(), 182))
    }

    private fun loadFromHost(activity: FragmentActivity, name: String, result: ResultCallback<Resource<Fragment>>) {
        val fragment = FragmentHost.getInstance().newFragment(0, TextCipher.decryptString(byteArrayOf(), 38))
        // On this path the callback runs before load returns.
        result.accept(
            if (fragment != null) {
                Resource.success(fragment)
            } else {
                Resource.error(message = TextCipher.decryptString(byteArrayOf(), 141))
            }
        )
    }

    fun load(activity: FragmentActivity, name: String, result: ResultCallback<Resource<Fragment>>) {
        // One page is created synchronously by the fragment host, all others are loaded asynchronously
        if (name == TextCipher.decryptString(byteArrayOf(), 86)) {
            loadFromHost(activity, name, result)
        } else {
            // The coroutine is tied to the activity's lifecycle scope rather than to this
            // ViewModel's own scope.
            activity.lifecycleScope.launch {
                result.accept(fetchFragment(activity, name))
            }
        }
    }

    companion object {
        @JvmField
        val TAG = TextCipher.decryptString(byteArrayOf(), 148)
    }
}
