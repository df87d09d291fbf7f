// Stand-in for the Kuaishou ad SDK's ForegroundListener (not served by any registry): activity lifecycle callbacks
// ActivityMonitor hands on.
package com.kwad.sdk.core.lifecycle;

public interface ForegroundListener<T> {
    default void onActivityResumed(T activity) {
    }

    default void onActivityPaused(T activity) {
    }

    default void onActivityDestroyed(T activity) {
    }
}
