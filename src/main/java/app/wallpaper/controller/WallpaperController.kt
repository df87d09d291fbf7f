package app.wallpaper.controller

/**
 * The switch of the app's live-wallpaper service: the launch steps turn it off when the app is started with the
 * debug extra. The service itself is not in the tree; the switch keeps the state it reads.
 */
class WallpaperController private constructor() {
    @Volatile
    var serviceEnabled = true
        private set

    fun setServiceEnabled(enabled: Boolean) {
        serviceEnabled = enabled
    }

    companion object {
        @JvmStatic
        val instance: WallpaperController by lazy { WallpaperController() }
    }
}
