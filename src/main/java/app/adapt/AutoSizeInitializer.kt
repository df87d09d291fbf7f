/*
 * Configures the AutoSize library when enableAdapt calls init. It installs a listener that, before
 * each activity is adapted, refreshes the screen size and picks a design size from the
 * orientation. It also registers activities that are excluded from adaptation, resolving the
 * exclusion list by class name when init runs.
 */
package app.adapt

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Единоразовая инициализация AutoSize: слушатель адаптации и список исключений по экранам.
 */
object AutoSizeInitializer {

    private class ScreenAdaptListener : onAdaptListener {

        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // Screen size is read again before every adaptation so rotation is reflected; index 0
            // is width and index 1 is height.
            AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
            AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]

            // размер макета зависит от ориентации экрана
            val orientation = activity.resources.configuration.orientation
            // The design size swaps with orientation: landscape uses 640x360 dp, and portrait or
            // any other value uses 360x640 dp.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(640)
                    .setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance()
                    .setDesignWidthInDp(360)
                    .setDesignHeightInDp(640)
            }
        }

        override fun onAdaptAfter(target: Any?, activity: Activity) = Unit
    }

    /**
     * Полные имена [Activity], для которых AutoSize отключает адаптацию.
     */
    private val cancelAdaptClassNames: List<String> = listOf()

    private fun registerAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(ScreenAdaptListener())
    }

    private fun addCancelAdaptActivities() {
        // Names whose class cannot be loaded are dropped instead of stopping init.
        cancelAdaptClassNames
            .mapNotNull { name ->
                try {
                    Class.forName(name)
                } catch (e: Exception) {
                    null
                }
            }
            .forEach { AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it) }
    }

    /**
     * The listener is installed first, then the exclusions are added.
     */
    fun init() {
        registerAdaptListener()
        addCancelAdaptActivities()
    }
}
