// Stand-in for the Kuaishou ad SDK's ShakeListener (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.sensor;


public class ShakeListener {
    public void onSensorRegisterFailed() { }
    public void onShake(double a0) { }
}
