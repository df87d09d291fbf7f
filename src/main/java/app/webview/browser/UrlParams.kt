/*
 * Carries a URL into WebFragment through bindTo; toString wraps it in a decoded prefix and ")".
 */
package app.webview.browser

import app.crypto.text.decryptString

data class UrlParams(var url: String = "") {

    fun bindTo(fragment: WebFragment) {
        fragment.url = url
    }

    override fun toString(): String {
        return decryptString(byteArrayOf(), 120) + url + ")"
    }
}
