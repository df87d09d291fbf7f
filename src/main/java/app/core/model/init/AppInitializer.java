/*
 * Single-method contract that receives the Application to run setup against.
 */
package app.core.model.init;

import android.app.Application;

public interface AppInitializer {
    void init(Application application);
}
