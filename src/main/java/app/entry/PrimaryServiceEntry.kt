/*
 * Registers a page entry as a TypeProvider service and supplies a page's id, title and icons, plus
 * a fragment built from a decoded route path. getPageId returns getType, so the page id and the
 * service type are both 10088. createFragment decodes the route on each call and passes it to
 * FragmentUtils with the application context.
 */
package app.entry

import android.app.Application
import androidx.fragment.app.Fragment
import app.activityresult.AppSupport
import app.binding.contract.TypeProvider
import app.core.util.ResourceHelper
import app.core2.FragmentUtils
import app.crypto.text.decryptString
import app.ui.binding.fragment.PageItem
import com.didi.drouter.annotation.Service
import com.l.y.StringDecoder
import com.mckj.annotations.IAARouter
import com.xxz.mfztfd.R

@Service(function = [TypeProvider::class])
@IAARouter
class PrimaryServiceEntry : PageItem(0), TypeProvider {

    override fun getPageId(): Int =
        getType()

    override fun getPageType(): Int =
        pageIconRes

    override fun getTitle(): String =
        titleText

    override fun getTitleRes(): Int =
        titleIconRes

    val routePath: String
        get() = StringDecoder.decode(byteArrayOf(), 85)

    override fun createFragment(): Fragment {
        val context: Application = AppSupport.getContext()
        // A null result becomes a blank Fragment, so callers always get a non-null page even when
        // the route yields nothing.
        return FragmentUtils.createFragment(context, routePath) ?: Fragment()
    }

    val titleText: String
        get() = ResourceHelper.getString(R.string.mbs)

    override fun getType(): Int = 10088

    val titleIconRes: Int
        get() = R.drawable.gsb

    val pageIconRes: Int
        get() = R.drawable.spk

    companion object {
        init {
            // Run once when the class is loaded; the result is not used.
            decryptString(byteArrayOf(), 166)
        }
    }

}
