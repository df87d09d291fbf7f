/*
 * Dagger factory: each get call returns AppModule's provideMainHandler result as the Handler
 * binding, and create builds it around the given module.
 */
package app.di;

import android.os.Handler;
import dagger.internal.Factory;

/** Provides AppModule's Handler binding for AppComponent. */
public final class CountdownState implements Factory<Handler> {
    private final AppModule module;

    public CountdownState(AppModule module) {
        this.module = module;
    }

    @Override
    public Handler get() {
        return module.provideMainHandler();
    }

    public static CountdownState create(AppModule module) {
        return new CountdownState(module);
    }
}
