// Stand-in for the Kuaishou ad SDK's RotationCallback (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.core.sensor;


public class RotationCallback {
    public void onRotated(String a0) { }
    public void onSensorRegisterFailed() { }
}
