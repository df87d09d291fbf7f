/*
 * Records device setting flags as ints and maps them to and from JSON. The flags cover Wi-Fi,
 * Bluetooth, airplane mode, ADB, developer mode, unknown sources and rotation lock. The
 * constructor fills only developerMode, by reading a secure system setting. Five other flags are
 * filled through public setters. The constructor and every setter pass through toFlagValue, so a
 * flag stays 0 until recorded and then holds 1 or 2. toJson writes all seven ints to a new object
 * and then runs the base post-serialize hook.
 */
package com.kwad.sdk.info;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.codec.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class DeviceInfo extends ResponseModel implements JsonModel {
    /**
     * Zero means the flag was never recorded, as opposed to recorded as false.
     */
    public int wifiEnabled = 0;
    public int bluetoothEnabled = 0;
    public int airplaneMode = 0;
    public int adbEnabled = 0;
    public int developerMode = 0;
    public int unknownSources = 0;
    public int rotationLock = 0;

    private void readFields(DeviceInfo deviceInfo, JSONObject json) {
        if (json != null) {
            // optInt without a fallback yields 0 for a missing key. That maps back to the not-set
            // state rather than to false.
            deviceInfo.wifiEnabled = json.optInt(StringDecoder.decode(new byte[0], 74));
            deviceInfo.bluetoothEnabled = json.optInt(StringDecoder.decode(new byte[0], 92));
            deviceInfo.airplaneMode = json.optInt(StringDecryptKt.decrypt(new byte[0], 11));
            deviceInfo.adbEnabled = json.optInt(StringDecryptKt.decrypt(new byte[0], 254));
            deviceInfo.developerMode = json.optInt(StringDecryptKt.decrypt(new byte[0], 161));
            deviceInfo.unknownSources = json.optInt(StringDecoder.decode(new byte[0], 24));
            deviceInfo.rotationLock = json.optInt(StringDecryptKt.decrypt(new byte[0], 107));
            super.afterParseJson(json);
        }
    }

    private static JSONObject writeFields(DeviceInfo deviceInfo, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 119), deviceInfo.wifiEnabled);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 51), deviceInfo.bluetoothEnabled);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 5), deviceInfo.airplaneMode);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 178), deviceInfo.adbEnabled);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 119), deviceInfo.developerMode);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 56), deviceInfo.unknownSources);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 33), deviceInfo.rotationLock);
        return json;
    }

    // Flags are stored as 1 for true and 2 for false; 0 means not set.
    private static int toFlagValue(boolean enabled) {
        return enabled ? 1 : 2;
    }

    private void setDeveloperMode(boolean enabled) {
        this.developerMode = toFlagValue(enabled);
    }

    /**
     * A null context leaves every flag at 0.
     */
    public DeviceInfo(Context context) {
        if (context == null) {
            return;
        }
        try {
            // The setting is read with a default of 0, and any positive value counts as enabled. A
            // stored 1 gives developerMode 1, while 0 or an absent setting gives 2. An exception
            // from the resolver is swallowed and leaves developerMode at 0, so construction does
            // not fail on settings access.
            setDeveloperMode(Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[0], 100), 0) > 0);
        } catch (Throwable ignored) {
        }
    }

    /**
     * For example, setWifiEnabled(false) stores 2, not 0, so a reader can tell an explicit false
     * from a flag that was never set.
     */
    public final void setWifiEnabled(boolean enabled) {
        this.wifiEnabled = toFlagValue(enabled);
    }

    public final void setBluetoothEnabled(boolean enabled) {
        this.bluetoothEnabled = toFlagValue(enabled);
    }

    public final void setAirplaneMode(boolean enabled) {
        this.airplaneMode = toFlagValue(enabled);
    }

    public final void setUnknownSources(boolean enabled) {
        this.unknownSources = toFlagValue(enabled);
    }

    public final void setRotationLock(boolean enabled) {
        this.rotationLock = toFlagValue(enabled);
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        super.afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        // The base hook receives the object only after all seven flags are in it.
        JSONObject result = writeFields(this, new JSONObject());
        super.afterToJson(result);
        return result;
    }
}
