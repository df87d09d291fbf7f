/*
 * Tracks whether the current main-frame navigation failed and reports that when the page finishes.
 * Both shouldOverrideUrlLoading overloads clear the failed flag when a navigation starts, and both
 * onReceivedError overloads set it. onPageFinished passes the flag to the onPageLoaded hook and
 * then forwards the view and URL to the listener's loadUrl.
 */
package app.nav.fragment

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(var listener: WebViewBinder?) : WebViewClient() {
    open fun onPageLoaded(view: WebView, url: String, failed: Boolean) {}

    /**
     * The flag is shared across the navigation callbacks and can also be reset from outside, as
     * WebViewModel.reload does.
     */
    var failed = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null || url == null)
            return

        onPageLoaded(view, url, failed)

        listener?.loadUrl(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        failed = false

        if (view == null || url == null)
            return true

        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        failed = true
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Subresource errors are ignored, so a failed image or script does not mark the whole page
        // as failed.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())

            failed = true
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        failed = false

        return super.shouldOverrideUrlLoading(view, request)
    }
}
