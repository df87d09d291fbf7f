/*
 * Registers a second page entry as a TypeProvider service, built the same way as the primary entry
 * but with type 10086 and its own title and icon resources. getItemPosition returns 0, and
 * getPageId reuses getType, so the page id and the service type always match. createFragment
 * decodes the route path on each call and hands it to FragmentUtils with the application context.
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
class SecondaryServiceEntry : PageItem(0), TypeProvider {

    override fun getItemPosition(): Int =
        0
    override fun getPageId(): Int =
        getType()

    override fun getPageType(): Int =
        pageIconRes

    override fun getTitle(): String =
        titleText

    override fun getTitleRes(): Int =
        titleIconRes

    val routePath: String
        get() = StringDecoder.decode(byteArrayOf(), 60)

    override fun createFragment(): Fragment {
        val context: Application = AppSupport.getContext()
        // If FragmentUtils returns null, an empty Fragment is used instead, so the page slot is
        // never left without a fragment.
        return FragmentUtils.createFragment(context, routePath) ?: Fragment()
    }

    val titleText: String
        get() = ResourceHelper.getString(R.string.c_o)

    override fun getType(): Int = 10086

    val titleIconRes: Int
        get() = R.drawable.c85

    val pageIconRes: Int
        get() = R.drawable.xop

    companion object {
        init {
            // Run once when the class is loaded; the result is not used.
            decryptString(byteArrayOf(), 86)
        }
    }

}
