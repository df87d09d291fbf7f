package app.ui.binding4

import androidx.fragment.app.Fragment
import app.activityresult.AppSupport
import app.binding.contract.ActivityHolder
import app.core.util.ResourceHelper
import app.core2.FragmentUtils
import app.crypto.text.decryptString
import app.ui.binding.fragment.PageItem
import com.didi.drouter.annotation.Service
import com.strings.decoder.StringDecoder
import com.mckj.annotations.IAARouter
import com.xxz.mfztfd.R

@IAARouter
@Service(function = [ActivityHolder::class])
class DetailCardService : PageItem(0), ActivityHolder {
    companion object {
        init {
            // decoded once when the class loads; the result is not kept
            decryptString(byteArrayOf(), 191)
        }
    }

    override fun getItemPosition() = 0
    override fun getTitle(): String = titleText
    override fun getTitleRes(): Int = badgeResId
    override fun getPageId(): Int = getType()
    override fun getPageType(): Int = iconResId
    override fun getType(): Int = 70001

    override fun createFragment(): Fragment {
        return FragmentUtils.createFragment(AppSupport.getContext(), routeKey) ?: Fragment()
    }

    val badgeResId get() = R.drawable.qgo
    val iconResId get() = R.drawable.drl
    val routeKey get() = StringDecoder.decode(byteArrayOf(), 70)
    val titleText get() = ResourceHelper.getString(R.string.fqb)
}
