// Stand-in for the Kuaishou ad SDK's DeviceIdComponent (not served by any registry): the device-identity component.
package com.kwad.sdk.components;

public interface DeviceIdComponent {
    String getDeviceIdentity();
}
