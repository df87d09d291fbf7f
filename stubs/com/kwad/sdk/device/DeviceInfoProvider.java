// Stand-in for the Kuaishou ad SDK's device id provider interface (not served by any registry).
package com.kwad.sdk.device;

public interface DeviceInfoProvider {
    String getImei();
    String getMeid();
    String getSerialNumber();
    String getIccId();
    String getOaid();
}
