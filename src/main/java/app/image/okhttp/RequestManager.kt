package app.image.okhttp

import android.content.Context
import com.bumptech.glide.Glide

/** The app-wide image request manager AppComponent provides: Glide's, for the application context. */
class RequestManager(val glide: com.bumptech.glide.RequestManager)

/** Gives AppModule the image request manager for a context. */
object AnalyticsListener {
    @JvmStatic
    fun getRequestManager(context: Context): RequestManager = RequestManager(Glide.with(context))
}
