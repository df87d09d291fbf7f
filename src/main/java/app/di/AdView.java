/*
 * Dagger factory: each get call returns AppModule's provideComponent result as the BaseInitializer
 * binding, and create wraps the module it is given.
 */
package app.di;

import app.base.BaseInitializer;
import dagger.internal.Factory;

/** Provides AppModule's BaseInitializer binding for AppComponent. */
public final class AdView implements Factory<BaseInitializer> {
    private final AppModule module;

    public AdView(AppModule module) {
        this.module = module;
    }

    @Override
    public BaseInitializer get() {
        return module.provideComponent();
    }

    public static AdView create(AppModule module) {
        return new AdView(module);
    }
}
