/*
 * Dagger factory: each get call asks the AppModule it was built with for a Gson through
 * provideGson, and create builds the factory around that module.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;

/** Provides AppModule's Gson binding for AppComponent. */
public final class AdSession implements Factory<Gson> {
    private final AppModule module;

    public AdSession(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return module.provideGson();
    }

    public static AdSession create(AppModule module) {
        return new AdSession(module);
    }
}
