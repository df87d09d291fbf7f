/*
 * Tracks whether the current page load hit a main-frame error and reports that status when the
 * page finishes. The error callbacks set a shared flag, the request-based URL check clears it
 * before each navigation, and onPageFinished passes the flag to onPageLoaded, which does nothing
 * here.
 */
package app.webview.browser

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.l.y.StringDecoder

class PageClient : WebViewClient() {
    /**
     * Holds 0 while no error is known and 1 after a failed load; hasError reads it.
     */
    var errorFlag = 0

    val hasError: Boolean
        get() = errorFlag != 0

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null || url == null) {
            return
        }
        onPageLoaded(view, url, hasError)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setError(true)
    }

    fun setError(error: Boolean) {
        errorFlag = if (error) 1 else 0
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) {
            return false
        }
        // The legacy overload returns false, so the WebView loads the URL itself, only when the
        // URL starts with one of two decoded prefixes; any other URL is claimed and not loaded.
        return !(url.startsWith(StringDecoder.decode(byteArrayOf(), 0xb8)) || url.startsWith(
            StringDecoder.decode(
                byteArrayOf(),
                0xc6
            )
        ))
    }

    @TargetApi(value = Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Clears the flag so that an error from an earlier navigation does not mark the new page
        // as failed.
        setError(false)
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only main-frame failures count, so a broken subresource such as an image does not flag
        // the whole page.
        if (request.isForMainFrame) {
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            setError(true)
        }
    }

    fun onPageLoaded(view: WebView, url: String, hasError: Boolean) {
    }
}
