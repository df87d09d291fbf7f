/*
 * Shows a page in a WebView. On view setup it reads UrlParams from TimedCache under a decoded key,
 * copies that URL into the url field, lets WebViewModel configure the WebView, and then loads the
 * URL.
 */
package app.webview.browser

import androidx.lifecycle.ViewModelProvider
import app.cache.TimedCache
import app.ui.base.BaseBindingFragment
import app.ui.binding.layout2.WebBinding
import com.l.y.StringDecoder
import com.xxz.mfztfd.R

class WebFragment() :
    BaseBindingFragment<WebBinding, WebViewModel>(R.layout.d75) {

    var url = ""

    override fun createViewModel(): WebViewModel {
        return ViewModelProvider(this, WebViewModel.ViewModelFactory()).get(WebViewModel::class.java)
    }

    override fun initViews() {
        val params: UrlParams? = TimedCache.instance()
            .get(StringDecoder.decode(byteArrayOf(), 0x38)) as? UrlParams
        // Without cached params there is nothing to show, so the host activity is closed instead
        // of loading an empty URL.
        if (params == null) {
            requireActivity().finish()
            return
        }
        params.bindTo(this)

        viewModel.configureWebView(binding.webView)
        binding.webView.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 83)
        }
    }
}
