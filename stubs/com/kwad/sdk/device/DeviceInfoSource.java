// Stand-in for the Kuaishou ad SDK's DeviceInfoSource (not served by any registry): called members only, answers as a network with nothing to show.
package com.kwad.sdk.device;


public class DeviceInfoSource {
    public String getIccId() { return null; }
    public String getImei() { return null; }
    public String getMeid() { return null; }
    public String getOaid() { return null; }
    public String getSerialNumber() { return null; }
}
