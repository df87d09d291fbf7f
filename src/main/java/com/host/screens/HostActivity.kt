package com.host.screens

import android.content.Context
import com.app.viewer.PageViewerActivity

/**
 * The ad screen host that [ads.lifecycle.loader.UrlLauncher.startActivities] hands its placement ids to
 * (missing from the first commit). Each id opens in the page viewer, the app's full-screen ad host.
 */
class HostActivity {
    object Launcher {
        fun startActivity(context: Context, vararg adIds: String) {
            for (adId in adIds) {
                PageViewerActivity.startActivity(context, PageViewerActivity.PageArgs(adId), null)
            }
        }
    }

    companion object {
        @JvmField
        val launcher = Launcher
    }
}
