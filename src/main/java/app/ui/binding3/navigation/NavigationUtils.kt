package app.ui.binding3.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import app.core2.FragmentUtils
import com.l.nativeutil.dlJG
import com.zenrevo.base.container.FatherActivity

/**
 * View and page helpers of the screens: show/hide, click, open a page by its route name.
 */
object NavigationUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setOnClick(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener { onClick(it) }
    }

    /** Opens the page of [route] in [FatherActivity], which reads the route from the same extra. */
    @JvmStatic
    fun openPage(context: Context, route: String) {
        val intent = Intent(context, FatherActivity::class.java).putExtra(dlJG.oOOo0oOo(byteArrayOf(), 53), route)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Creates the fragment registered under [route], or null. */
    @JvmStatic
    fun loadFragment(context: Context, route: String): Fragment? = FragmentUtils.createFragment(context, route)

    /** The plain text of a note that may hold markup. */
    @JvmStatic
    fun stripPattern(text: String): String = Html.fromHtml(text).toString()
}
