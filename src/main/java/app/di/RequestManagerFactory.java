/*
 * Dagger factory that builds a RequestManager through AppModule.createStore, handing it the
 * Application taken from the supplied provider.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import app.image.okhttp.RequestManager;
import dagger.internal.Factory;

/** Provides AppModule's RequestManager binding for AppComponent. */
public final class RequestManagerFactory implements Factory<RequestManager> {
    private final AppModule module;
    private final Provider<Application> application;

    public RequestManagerFactory(AppModule module, Provider<Application> application) {
        this.module = module;
        this.application = application;
    }

    @Override
    public RequestManager get() {
        // The provider is read on every get, so createStore receives whatever Application that
        // provider returns at the time. Whether the result is shared is left to the component's
        // scoping.
        return module.createStore(application.get());
    }

    public static RequestManagerFactory create(AppModule module, Provider<Application> application) {
        return new RequestManagerFactory(module, application);
    }
}
