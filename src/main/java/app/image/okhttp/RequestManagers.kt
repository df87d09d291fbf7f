package app.image.okhttp

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The image request manager of a view's page (Glide's, bound to the view's lifecycle). */
object RequestManagers {

    operator fun get(view: View): RequestManager = Glide.with(view)
}
