/*
 * Builds ARouter navigations that attach one string extra under an encoded key, with an optional
 * hook on the Postcard before it is sent. The wrapper functions fix the route path and forward the
 * caller's value, so every call ends in navigateWithExtra or navigateWithExtraAndCallback.
 */
package app.ads.launch

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import app.crypto.text.decryptString
import com.strings.codec.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

fun navigateWithExtra(context: Context, path: String, value: String) {
    ARouter.getInstance().build(path)
        .withString(decryptString(byteArrayOf(), 203), value)
        .navigation(context)
}

/**
 * successCallback runs before navigation, so it can add more extras to the postcard, and it runs
 * whether or not the navigation later succeeds.
 */
fun navigateWithExtraAndCallback(context: Context, path: String, value: String, successCallback: (Postcard) -> Unit) {
    val postcard = ARouter.getInstance().build(path)
        .withString(decryptString(byteArrayOf(), 231), value)

    successCallback.invoke(postcard)
    postcard.navigation(context)
}

/**
 * navigateTo, navigateToPage and navigateToRoute differ only in their encoded target path.
 */
fun navigateTo(context: Context, pageName: String) {
    navigateWithExtra(context, decryptString(byteArrayOf(), 189), pageName)
}

fun navigateToPage(context: Context, pageName: String) {
    navigateWithExtra(context, decryptString(byteArrayOf(), 23), pageName)
}

fun navigateToRoute(context: Context, pageName: String) {
    navigateWithExtra(context, StringDecoder.decode(byteArrayOf(), 123), pageName)
}

fun navigateForResult(context: Context, value: String, successCallback: (Postcard) -> Unit) {
    navigateWithExtraAndCallback(context, decryptString(byteArrayOf(), 254), value, successCallback)
}

fun navigateAndCallback(context: Context, pageName: String, successCallback: (Postcard) -> Unit) {
    navigateWithExtraAndCallback(context, StringDecoder.decode(byteArrayOf(), 25), pageName, successCallback)
}

fun navigateWithCallback(context: Context, value: String, successCallback: (Postcard) -> Unit) {
    navigateWithExtraAndCallback(context, StringDecoder.decode(byteArrayOf(), 174), value, successCallback)
}
