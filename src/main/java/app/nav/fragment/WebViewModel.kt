/*
 * Sets up a WebView for in-app browsing and reports its state to observers through LiveData.
 * setupWebView must run first. It enables JavaScript and DOM storage, turns off caching, installs
 * one of two BaseWebViewClient subclasses, and adds a chrome client that posts load progress and
 * handles file-chooser requests. A file pick spans several calls through fileCallback:
 * onShowFileChooser stores it, openFileChooser starts a chooser activity with fileRequestCode, and
 * onActivityResult answers the callback and clears it. reload loads the URL held in the url
 * LiveData again.
 */
package app.nav.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.AppHolder
import app.core.lib.common.arch.base.ext.findActivity
import app.lifecycle.rx.Resource
import app.log.AppLogger
import app.crypto.text.codec.impl.StringCrypto
import app.databinding2.DeepLinkRouter
import com.util.strings.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class WebViewModel : ViewModel() {
    /**
     * onActivityResult matches this request code to recognise the chooser that openFileChooser
     * started.
     */
    private val fileRequestCode = 0x9001

    /**
     * Held from onShowFileChooser until onActivityResult answers it.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    val loading = MutableLiveData<Resource<Boolean>>(Resource.Content(true))
    val progress = MutableLiveData<Resource<Int>>(Resource.Failure(StringCrypto.decryptString(byteArrayOf(), 248)))
    val url = MutableLiveData<Resource<String>>(Resource.Failure(StringCrypto.decryptString(byteArrayOf(), 209)))

    /**
     * Holds the lower-case schemes that SchemeWebViewClient lets the WebView load itself. The list
     * starts empty, so until callers add entries every URL that has a scheme is overridden.
     */
    val allowedSchemes = mutableListOf<String>()

    private fun evaluateScript(script: String?, view: WebView) {
        // Adds a fixed prefix unless the script already starts with another fixed string, then
        // runs the result in the page.
        if (!script.isNullOrEmpty()) {
            val parsedScript = if (!script.startsWith(StringDecoder.decode(byteArrayOf(), 27))) StringDecoder.decode(byteArrayOf(), 79) + script else script
            view.evaluateJavascript(parsedScript) { AppLogger.logTraceMessage("${StringCrypto.decryptString(byteArrayOf(), 121)}$url") }
        }

    }

    fun setupWebView(webView: WebView, url: String, listener: WebViewBinder?, intent: Boolean) {
        webView.settings.apply {
            blockNetworkImage = false

            // Mixed content mode is only available from Lollipop; compatibility mode lets an HTTPS
            // page load some insecure subresources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // When intent is false, the allowedSchemes whitelist decides which URLs load; when it is
        // true, each navigation first goes through DeepLinkRouter.
        webView.webViewClient = if (!intent) SchemeWebViewClient(listener) else FilteredWebViewClient(
            listener
        )
        webView.setDownloadListener(WebDownloadListener())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.apply {
                    // At 100 the progress is posted as Content and the url passed to setupWebView
                    // is run through evaluateScript. Any other value is posted as Empty carrying
                    // the percentage.
                    if (newProgress == 100) {
                        postValue(Resource.Content(100))
                        evaluateScript(url, webView)
                    } else
                        postValue(Resource.Empty(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                web: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is stored so onActivityResult can answer it; returning true tells
                // the WebView the app will invoke it.
                fileCallback = filePathCallback
                openFileChooser(web!!.context!!.findActivity()!!)
                return true
            }
        }
    }

    fun setUrl(value: String) {
        url.postValue(Resource.Content(value))
    }

    fun reload(webView: WebView) {
        // The failed flag is cleared only from Android O; on older versions it is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val client = webView.webViewClient

            if (client is BaseWebViewClient) {
                client.failed = false
            }
        }

        // Loads the value of the latest Resource posted through setUrl, if that Resource has one.
        url.value?.value?.let { webView.loadUrl(it) }
    }

    fun goBack(webView: WebView?): Boolean {
        // Returns true only when there was history to go back into, so callers can use their own
        // back handling otherwise.
        if (webView?.canGoBack() == true) {
            webView.goBack()
            return true
        }

        return false
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // OK results are handled only for fileRequestCode. A cancel answers the pending callback
        // with null whatever the request code. Other result codes leave fileCallback pending.
        when (resultCode) {
            Activity.RESULT_OK ->
                if (requestCode == fileRequestCode) {
                    fileCallback?.onReceiveValue(
                        arrayOf(
                            (if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data)!!
                        )
                    )

                    fileCallback = null
                }

            Activity.RESULT_CANCELED -> {
                fileCallback?.onReceiveValue(null)

                fileCallback = null
            }
        }

    }

    /**
     * Shows a toast and returns false if starting the chooser throws; the chosen file arrives
     * later through onActivityResult.
     */
    fun openFileChooser(context: Activity): Boolean = try {
        context.startActivityForResult(Intent.createChooser(Intent(StringDecoder.decode(byteArrayOf(), 255)).apply {
            addCategory(StringDecoder.decode(byteArrayOf(), 211))
            type = StringCrypto.decryptString(byteArrayOf(), 246)
        }, StringCrypto.decryptString(byteArrayOf(), 173)), fileRequestCode)

        true
    } catch (e: Exception) {
        Toast.makeText(AppHolder.instance.getApplication(), StringDecoder.decode(byteArrayOf(), 248), Toast.LENGTH_SHORT).show()

        false
    }

    inner class SchemeWebViewClient(listener: WebViewBinder?) : BaseWebViewClient(listener) {
        // Only URLs whose scheme is in allowedSchemes are loaded by the WebView itself.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null)
                return true

            val scheme = Uri.parse(url).scheme?.lowercase(Locale.getDefault()) ?: return false

            return !allowedSchemes.contains(scheme)
        }

        override fun onPageLoaded(view: WebView, url: String, failed: Boolean) {
            super.onPageLoaded(view, url, failed)

            // Turns the base class's failed flag into the loading state: success posts
            // Content(true), and failure posts a Failure with a fixed message.
            if (!failed)
                loading.postValue(Resource.Content(true))
            else loading.postValue(Resource.Failure(StringDecoder.decode(byteArrayOf(), 146), true))
        }
    }

    inner class FilteredWebViewClient(listener: WebViewBinder?) : BaseWebViewClient(listener) {
        /**
         * Records whether urlMatcher.isWebUri held for the last Uri passed to accept.
         */
        private val urlFilter = UriFilter()
        private val urlMatcher: DeepLinkRouter = DeepLinkRouter(urlFilter)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null || url == null)
                return true

            // Cleared before each navigation so the verdict on the previous URL cannot carry over
            // to this one.
            urlFilter.reset()

            // The WebView loads the URL itself only if the router did not launch it and the filter
            // accepted it as a web URI; otherwise the navigation is consumed.
            if (urlMatcher.openUri(url) != DeepLinkRouter.RESULT_LAUNCHED && urlFilter.accepted)
                return super.shouldOverrideUrlLoading(view, url)

            return true
        }

        inner class UriFilter : Consumer<Uri> {
            var accepted = false

            override fun accept(uri: Uri) {
                accepted = urlMatcher.isWebUri(uri)
            }

            fun reset() {
                accepted = false
            }
        }
    }
}
