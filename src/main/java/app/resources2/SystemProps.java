/*
 * Reads Android system properties by reflectively calling a method declared on android.os.Build,
 * looked up once and cached in getMethod under a double check around synchronized(this).
 * getDeviceId picks a key through the VendorDetector checks and reads it via getProperty.
 * getProperty returns an empty string when the method is unavailable, the invocation fails or the
 * result is null.
 */
package app.resources2;

import android.os.Build;
import android.text.TextUtils;

import app.device.vendor.detect.VendorDetector;

import com.strings.codec.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemProps {
    private Method getMethod;

    public static final String primaryKey = StringDecoder.decode(new byte[]{}, 113);
    public static final String fallbackKey = StringDecoder.decode(new byte[]{}, 170);
    public static final String tertiaryKey = StringDecoder.decode(new byte[]{}, 181);
    public static final String quaternaryKey = app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 202);

    // Resolves the reflective property getter once and caches it.
    private void initGetMethod() {
        if (null == getMethod) {
            synchronized (this) {
                if (null != getMethod) {
                    return;
                }
                Method getMethodTemp = null;
                try {
                    // getDeclaredMethod finds only methods declared on Build itself; on
                    // NoSuchMethodException getMethod stays null, so every later call repeats the
                    // lookup.
                    getMethodTemp = Build.class.getDeclaredMethod(app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 90), String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (null != getMethodTemp) {
                    // Required to invoke the method when it is not public.
                    getMethodTemp.setAccessible(true);
                    getMethod = getMethodTemp;
                }
            }
        }
    }

    // Reads the vendor-specific property; returns an empty string when it is not usable.
    public String getDeviceId() {
        String key = "";

        // The vendor checks are independent ifs, so when several pass the last one sets the key;
        // when none pass the key stays empty.
        if (VendorDetector.isFirstVendor()) {
            key = StringDecoder.decode(new byte[]{}, 226);
        }

        if (VendorDetector.isSecondVendor()) {
            key = StringDecoder.decode(new byte[]{}, 35);
        }

        if (VendorDetector.isThirdVendor()) {
            key = app.crypto.text.StringDecryptKt.decryptString(new byte[]{}, 151);
        }

        if (VendorDetector.isFourthVendor()) {
            key = StringDecoder.decode(new byte[]{}, 226);
        }

        String sn = getProperty(key);
        // An empty result, or one equal to the decoded sentinel value, is reported as an empty
        // string.
        if (TextUtils.isEmpty(sn) || StringDecoder.decode(new byte[]{}, 183).equals(sn)) {
            sn = "";
        }
        return sn;
    }

    public String getProperty(String key) {
        initGetMethod();
        String value = "";
        if (null != getMethod) {
            try {
                // Invoked as a static method, so the receiver is null; a null result is turned
                // into an empty string below.
                value = (String) getMethod.invoke(null, key);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            if (null == value) {
                value = "";
            }
        }
        return value;
    }
}
