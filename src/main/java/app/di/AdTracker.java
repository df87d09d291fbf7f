/*
 * Dagger factory: each get call returns AppModule's provideStore result as the AppStatus binding,
 * and create wraps the module it is given.
 */
package app.di;

import app.base.AppStatus;
import dagger.internal.Factory;

/** Provides AppModule's AppStatus binding for AppComponent. */
public final class AdTracker implements Factory<AppStatus> {
    private final AppModule module;

    public AdTracker(AppModule module) {
        this.module = module;
    }

    @Override
    public AppStatus get() {
        return module.provideStore();
    }

    public static AdTracker create(AppModule module) {
        return new AdTracker(module);
    }
}
