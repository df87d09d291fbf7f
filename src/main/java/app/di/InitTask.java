/*
 * Component interface for the application graph. register takes a BaseInitializer, and each getter
 * hands out one binding: the Application, Context, HandlerThread, main Handler, AppStatus, Gson, a
 * BaseInitializer under getAppEvents and a RequestManager under getPageRepository.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;

import app.base.AppStatus;
import app.base.BaseInitializer;
import app.image.okhttp.RequestManager;

/** The application component: what AppModule provides, built once by AppComponent at start-up. */
public interface InitTask {
    void register(BaseInitializer initializer);

    Application getApplication();

    HandlerThread getHandlerThread();

    AppStatus getAppStatus();

    Context getContext();

    Gson getGson();

    BaseInitializer getAppEvents();

    Handler getHandler();

    RequestManager getPageRepository();
}
