/*
 * Dagger factory: each get call returns the module's getApplication result as the Application
 * binding, and create builds it around that AppModule.
 */
package app.di;

import android.app.Application;
import dagger.internal.Factory;

/** Provides AppModule's Application binding for AppComponent. */
public final class BaseDialogFragment implements Factory<Application> {
    private final AppModule module;

    public BaseDialogFragment(AppModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        return module.getApplication();
    }

    public static BaseDialogFragment create(AppModule module) {
        return new BaseDialogFragment(module);
    }
}
