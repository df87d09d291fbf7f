/*
 * Dagger factory: each get call returns AppModule's provideContext result as the Context binding,
 * and create builds it around the module it is given.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;

/** Provides AppModule's Context binding for AppComponent. */
public final class BaseListFragment implements Factory<Context> {
    private final AppModule module;

    public BaseListFragment(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.provideContext();
    }

    public static BaseListFragment create(AppModule module) {
        return new BaseListFragment(module);
    }
}
