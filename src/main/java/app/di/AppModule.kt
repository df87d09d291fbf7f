/*
 * Holds the BaseInitializer and AppStatus it was built with and hands them out on request.
 * Alongside them it supplies the application, a main-thread Handler, the HandlerThread from
 * BackgroundThread and a Gson instance.
 */
package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.base.AppStatus
import app.base.BaseInitializer
import app.battery.receiver.BackgroundThread
import app.image.okhttp.AnalyticsListener
import app.image.okhttp.RequestManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import common.json.gson.GsonHolder

class AppModule(component: BaseInitializer, repository: AppStatus) {

    val store: AppStatus = repository

    val appComponent = component

    /**
     * Resolved through the component on every read rather than stored.
     */
    val application: Application
        get() = appComponent.requireApplication()

    fun createStore(application: Application): RequestManager = AnalyticsListener.getRequestManager(application)

    fun provideGson(): Gson {
        // Every call builds a new Gson and installs it in GsonHolder before returning it.
        val gson = GsonBuilder().create()
        GsonHolder.install(gson)
        return gson
    }

    /**
     * Creates a new Handler on the main looper on each call.
     */
    fun provideMainHandler(): Handler = Handler(Looper.getMainLooper())

    fun provideStore(): AppStatus = store

    fun provideHandlerThread(): HandlerThread = BackgroundThread.getBackgroundThread()

    fun provideContext(): Context = appComponent.requireApplication()

    fun provideComponent(): BaseInitializer = appComponent

}
