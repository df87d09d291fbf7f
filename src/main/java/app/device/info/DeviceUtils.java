package app.device.info;

import app.device.vendor.detect.VendorDetector;

/** Device checks of the pay channels. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** True when the device's maker is none of the four makers VendorDetector knows. */
    public static boolean isUnknownVendor() {
        return !VendorDetector.isFirstVendor() && !VendorDetector.isSecondVendor()
                && !VendorDetector.isThirdVendor() && !VendorDetector.isFourthVendor();
    }
}
