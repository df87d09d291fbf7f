/*
 * Builds the app's shared objects, namely Application, Context, HandlerThread, Handler, AppStatus,
 * Gson, BaseInitializer and RequestManager, from one AppModule and hands them out through the
 * InitTask interface. Callers get a builder, pass the module to setApplication, then call build,
 * which creates AppComponentImpl. Its constructor fills every provider in initialize. Each getter
 * only calls get() on its provider, so objects are created when first requested.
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppComponent {
  private AppComponent() {
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentImpl implements InitTask {
    private Provider<Application> application;

    private Provider<BaseInitializer> appEvents;

    private Provider<Context> context;

    private Provider<HandlerThread> handlerThread;

    private Provider<Handler> handler;

    private Provider<AppStatus> appStatus;

    private Provider<Gson> gson;

    private Provider<RequestManager> pageRepository;

    private final AppComponentImpl component = this;

    // Every binding is wrapped so that it is created once and then reused.
    private void initialize(final AppModule module) {
      this.application = DoubleCheck.provider(BaseDialogFragment.create(module));
      this.appEvents = DoubleCheck.provider(AdView.create(module));
      this.context = DoubleCheck.provider(BaseListFragment.create(module));
      this.handlerThread = DoubleCheck.provider(BaseLoader.create(module));
      this.handler = DoubleCheck.provider(CountdownState.create(module));
      this.appStatus = DoubleCheck.provider(AdTracker.create(module));
      this.gson = DoubleCheck.provider(AdSession.create(module));
      // Takes the application provider as input, so this assignment must stay after application is
      // set, or it would receive null.
      this.pageRepository = DoubleCheck.provider(RequestManagerFactory.create(module, application));
    }

    /**
     * The body is empty, so registering an initializer has no effect here.
     */
    @Override
    public void register(BaseInitializer initializer) {

    }

    @Override
    public Application getApplication() {
      // DoubleCheck hands back the same instance on every call after the first, so repeated getter
      // calls share one object.
      return application.get();
    }

    @Override
    public HandlerThread getHandlerThread() {
      return handlerThread.get();
    }

    @Override
    public AppStatus getAppStatus() {
      return appStatus.get();
    }

    @Override
    public Context getContext() {
      return context.get();
    }

    @Override
    public Gson getGson() {
      return gson.get();
    }

    @Override
    public BaseInitializer getAppEvents() {
      return appEvents.get();
    }

    @Override
    public Handler getHandler() {
      return handler.get();
    }

    @Override
    public RequestManager getPageRepository() {
      return pageRepository.get();
    }

    /**
     * Private, so instances come only from AppComponentBuilder.build.
     */
    private AppComponentImpl(final AppModule module) {
      initialize(module);
    }
  }

  public static final class AppComponentBuilder {
    private AppModule application;

    public InitTask build() {
      // Throws IllegalStateException if setApplication was never called, so no component is made
      // without a module.
      Preconditions.checkBuilderRequirement(application, AppModule.class);
      return new AppComponentImpl(application);
    }

    public AppComponentBuilder setApplication(AppModule module) {
      // Rejects null at once with NullPointerException instead of letting build fail later.
      Preconditions.checkNotNull(module);
      this.application = (AppModule) module;
      return this;
    }

    private AppComponentBuilder() {
    }
  }
}
