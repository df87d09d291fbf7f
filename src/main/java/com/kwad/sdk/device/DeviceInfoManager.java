/*
 * A lazily created singleton that forwards device identifier requests (IMEI, MEID, serial, ICCID,
 * OAID) to a static DeviceInfoSource set through setDelegate. The delegate is static and shared by
 * every caller, and each getter reads it at call time, so it can be set before or after
 * getInstance. With no delegate, every getter returns the same JSON string from buildFallbackJson
 * instead of null.
 */
package com.kwad.sdk.device;

import java.util.HashMap;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public class DeviceInfoManager implements DeviceInfoProvider {
    /**
     * Null until setDelegate is called; passing null again brings back the fallback JSON.
     */
    private static DeviceInfoSource delegate;
    private static volatile DeviceInfoManager instance;

    private DeviceInfoManager() {
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each constructing one.
     */
    public static DeviceInfoManager getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoManager.class) {
                if (instance == null) {
                    instance = new DeviceInfoManager();
                }
            }
        }
        return instance;
    }

    // Returned when no delegate has been set.
    private static String fallbackValue() {
        // Gives a three-key JSON object whose values are the strings "false", "" and "2".
        return buildFallbackJson(false, "", 2);
    }

    public static void setDelegate(DeviceInfoSource deviceInfoSource) {
        delegate = deviceInfoSource;
    }

    @Override // com.kwad.sdk.device.DeviceInfoProvider
    public final String getImei() {
        if (delegate != null) {
            return delegate.getImei();
        }
        return fallbackValue();
    }

    @Override // com.kwad.sdk.device.DeviceInfoProvider
    public final String getMeid() {
        if (delegate != null) {
            return delegate.getMeid();
        }
        return fallbackValue();
    }

    @Override // com.kwad.sdk.device.DeviceInfoProvider
    public final String getSerialNumber() {
        if (delegate != null) {
            return delegate.getSerialNumber();
        }
        return fallbackValue();
    }

    @Override // com.kwad.sdk.device.DeviceInfoProvider
    public final String getIccId() {
        if (delegate != null) {
            return delegate.getIccId();
        }
        return fallbackValue();
    }

    /**
     * The boolean and int are stored as strings through String.valueOf, while obj goes in as-is
     * and JSONObject serializes it by its own rules; key order in the output follows HashMap
     * iteration and is not fixed.
     */
    public static String buildFallbackJson(boolean z, Object obj, int i) {
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecryptKt.decryptString(new byte[]{}, 102), String.valueOf(z));
        hashMap.put(StringDecryptKt.decryptString(new byte[]{}, 154), obj);
        hashMap.put(StringDecryptKt.decryptString(new byte[]{}, 146), String.valueOf(i));
        return new JSONObject(hashMap).toString();
    }

    @Override // com.kwad.sdk.device.DeviceInfoProvider
    public final String getOaid() {
        if (delegate != null) {
            return delegate.getOaid();
        }
        return fallbackValue();
    }
}
