/*
 * Describes one page entry that DRouter registers as a TypeProvider service. It supplies a
 * resource title, drawable ids, the fixed type 12003 and a fragment built from a decoded tag.
 * getPageId returns getType, getPageType returns getIcon and getTitleResId returns getTitleRes, so
 * each pair always agrees.
 */
package app.settings.tab

import androidx.fragment.app.Fragment
import app.activityresult.AppSupport
import app.binding.contract.TypeProvider
import app.core.util.ResourceHelper
import app.core2.FragmentUtils
import app.crypto.text.decryptString
import app.ui.binding.fragment.PageItem
import com.didi.drouter.annotation.Service
import com.strings.codec.StringDecoder
import com.mckj.annotations.IAARouter
import com.xxz.mfztfd.R

@IAARouter
@Service(function = [TypeProvider::class])
class SettingsModuleService : PageItem(0), TypeProvider {
    fun getFragmentTag(): String {
        return decryptString(byteArrayOf(), 50)
    }

    fun getTitle3(): String {
        return ResourceHelper.getString(R.string.dha)
    }

    override fun getTitle(): String {
        return getTitle3()
    }

    override fun getTitleRes(): Int {
        return R.drawable.jo3
    }

    fun getIcon(): Int {
        return R.drawable.eon
    }

    fun getDescription(): String {
        return ""
    }

    override fun getItemPosition(): Int {
        return 0
    }

    override fun getType(): Int {
        return 12003
    }

    override fun getPageId(): Int {
        return getType()
    }

    /**
     * Falls back to a bare Fragment when FragmentUtils returns null for the tag, so callers get a
     * page even when the tag resolves to nothing.
     */
    override fun createFragment(): Fragment {
        val instance = FragmentUtils.createFragment(AppSupport.getContext(), getFragmentTag())
        return instance ?: Fragment()
    }

    override fun getPageType(): Int {
        return getIcon()
    }

    fun getTitleResId(): Int {
        return getTitleRes()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 173)
    }
}
