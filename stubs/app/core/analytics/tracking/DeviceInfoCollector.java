// Stand-in for the analytics SDK's device-info collector (app.core.analytics.tracking.DeviceInfoCollector; not in the
// tree, served by no registry): it collects and sends nothing.
package app.core.analytics.tracking;

public final class DeviceInfoCollector {
    private static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();

    public static DeviceInfoCollector getInstance() {
        return INSTANCE;
    }

    public void collectDeviceInfo() {
    }
}
