// Stand-in for the Kuaishou ad SDK's rotation callback (not served by any registry).
package com.kwad.sdk.core.sensor;

public interface RotationCallback {
    void onRotated(String result);

    default void onSensorRegisterFailed() { }
}
