package app.nav.fragment.config.splash

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/** Builds the page a container shows: the page routed under [Params.key], as ContainerFragment builds its child. */
object FragmentConfig {

    data class Params(val key: String, val title: String = "", val subtitle: String = "")

    /** The page of [params]'s key with its title and subtitle as arguments; an empty page where no route has it. */
    @JvmStatic
    fun splashContainer(context: Context, params: Params): Fragment =
        ARouter.getInstance().build(params.key)
            .withString(Params::title.name, params.title)
            .withString(Params::subtitle.name, params.subtitle)
            .navigation(context) as? Fragment ?: Fragment()
}
