/*
 * Holds a shared marker instance and two API-level hooks. Because the field is volatile, a swapped
 * marker is visible to all threads.
 */
package app.ads.identifier;

import android.annotation.TargetApi;

public final class CompatChecks {
    public static volatile EmptyMarker marker = new EmptyMarkerImpl();

    public static void checkSdk(int maxSdk) {
    }

    @TargetApi(28)
    public static void requireApi28() {
    }
}
