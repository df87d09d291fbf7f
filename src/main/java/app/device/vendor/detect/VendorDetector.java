package app.device.vendor.detect;

import android.os.Build;

import app.crypto.text.StringDecryptKt;

/** Tells the device maker from Build.MANUFACTURER; the four makers' names are hidden text like the app's others. */
public final class VendorDetector {
    private VendorDetector() {
    }

    private static boolean isMaker(int key) {
        return StringDecryptKt.decryptString(new byte[]{}, key).equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFirstVendor() {
        return isMaker(0x31);
    }

    public static boolean isSecondVendor() {
        return isMaker(0x32);
    }

    public static boolean isThirdVendor() {
        return isMaker(0x33);
    }

    public static boolean isFourthVendor() {
        return isMaker(0x34);
    }
}
