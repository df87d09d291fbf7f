// Stand-in for the Kuaishou ad SDK's shake listener (not served by any registry).
package com.kwad.sdk.core.sensor;

public interface ShakeListener {
    void onShake(double acceleration);

    default void onShakeEnd() { }

    default void onSensorRegisterFailed() { }
}
