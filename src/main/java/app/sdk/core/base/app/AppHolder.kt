package app.sdk.core.base.app

/** The application holder in the form the analytics manager reads it: AppHolder.getCurrent().getApplication(). */
object AppHolder {
    @JvmStatic
    fun getCurrent(): app.base.AppHolder.AppContext = app.base.AppHolder.AppContext
}
