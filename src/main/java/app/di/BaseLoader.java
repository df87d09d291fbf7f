/*
 * Dagger factory: each get call returns AppModule's provideHandlerThread result as the
 * HandlerThread binding, and create builds it around the given module.
 */
package app.di;

import android.os.HandlerThread;
import dagger.internal.Factory;

/** Provides AppModule's HandlerThread binding for AppComponent. */
public final class BaseLoader implements Factory<HandlerThread> {
    private final AppModule module;

    public BaseLoader(AppModule module) {
        this.module = module;
    }

    @Override
    public HandlerThread get() {
        return module.provideHandlerThread();
    }

    public static BaseLoader create(AppModule module) {
        return new BaseLoader(module);
    }
}
