/*
 * Prepares a WebView for loading pages. It enables JavaScript and DOM storage, turns off caching,
 * allows mixed content in compatibility mode, and attaches PageClient and a ChromeClient.
 * WebFragment passes the nested factory to ViewModelProvider to build this model.
 */
package app.webview.browser

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.viewmodel.BaseViewModel
import com.l.y.StringDecoder

class WebViewModel : BaseViewModel() {

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(webView: WebView) {
        val settings = webView.getSettings()
        webView.getSettings().setBlockNetworkImage(false)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // With LOAD_NO_CACHE every load goes to the network, so pages are never served from the
        // HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The mixedContentMode setting exists from API 21 onward.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.setWebViewClient(PageClient())
        webView
            .setWebChromeClient(ChromeClient())
    }

    class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        // Claims the request without ever opening a chooser
        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            return true
        }
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This check accepts only classes that WebViewModel can be assigned to, so the
            // unchecked cast below holds for every type that passes.
            if (!modelClass.isAssignableFrom(WebViewModel::class.java)) {
                throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 0x9e))
            }
            return WebViewModel() as T
        }
    }
}
