/*
 * Registers another page entry as a DRouter TypeProvider service. It has the fixed type 60009, a
 * resource title, a decoded description and fragment tag, and two drawable ids. getPageId repeats
 * getType and getPageType repeats getIcon, so the ids reported for the page stay in step.
 */
package app.tools.service

import app.activityresult.AppSupport
import app.binding.contract.TypeProvider
import app.core.util.ResourceHelper
import app.core2.FragmentUtils
import app.crypto.text.decryptString
import app.ui.binding.fragment.PageItem
import androidx.fragment.app.Fragment
import com.didi.drouter.annotation.Service
import com.strings.codec.StringDecoder
import com.mckj.annotations.IAARouter
import com.xxz.mfztfd.R

@IAARouter
@Service(function = [TypeProvider::class])
class ToolsModuleService : PageItem(0), TypeProvider {
    override fun getType(): Int {
        return 60009
    }

    override fun getTitle(): String {
        return getTitle3()
    }

    fun getTitle3(): String {
        return ResourceHelper.getString(R.string.py6)
    }

    fun getDescription(): String {
        return StringDecoder.decode(byteArrayOf(), 99)
    }

    override fun getTitleRes(): Int {
        return R.drawable.v7m
    }

    fun getIcon(): Int {
        return R.drawable.ap6
    }

    override fun getItemPosition(): Int {
        return 0
    }

    fun getFragmentTag(): String {
        return decryptString(byteArrayOf(), 97)
    }

    override fun getPageId(): Int {
        return getType()
    }

    override fun getPageType(): Int {
        return getIcon()
    }

    fun getTitleResId(): Int {
        return getTitleRes()
    }

    /**
     * Builds the page from the decoded tag with the context from AppSupport. When FragmentUtils
     * returns null, it returns an empty Fragment instead, so the result is never null.
     */
    override fun createFragment(): Fragment {
        val instance = FragmentUtils.createFragment(AppSupport.getContext(), getFragmentTag())
        return instance ?: Fragment()
    }
}
