/*
 * Decides once per process, on a background task, whether a remotely supplied rule set marks the
 * current device as valid, and exposes the answer through isValid. loadAsync reads an enable
 * switch and rule JSON from AppConfigService and parses the rules into ConfigData. applyConfig
 * then turns each non-empty rule into a bit, tests the set bits in order and persists the outcome
 * to preferences. Static fields hold all shared state: loading guards the single run, and isValid
 * reads the in-memory flag once loading has begun, otherwise the persisted value, which defaults
 * to true.
 */
package com.kwad.sdk.core.config2;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.lib.decoder.StringDecoder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ConfigLoader {
    /**
     * Set by the first task that runs and never cleared here, so later loadAsync calls return
     * without work; isValid also uses it to choose memory over preferences.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);
    private static boolean loaded;
    private static ConfigData config;
    private static boolean valid = true;

    public static void loadAsync() {
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                // getAndSet checks and claims in one atomic step, so two queued tasks cannot both
                // parse.
                if (loading.getAndSet(true)) return;
                try {
                    config = new ConfigData();
                    loaded = ServiceProvider.get(AppConfigService.class).isConfigEnabled();
                    // The local name shadows the static field, which is why the next lines qualify
                    // it as ConfigLoader.config.
                    String config = ServiceProvider.get(AppConfigService.class).getConfigJson();
                    if (loaded && !TextUtils.isEmpty(config)) {
                        ConfigLoader.config.parseJson(new JSONObject(config));
                        applyConfig();
                    } else {
                        // With the switch off, valid becomes false; with the switch on but empty
                        // JSON, it stays true. Nothing is persisted on this path.
                        valid = loaded;
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }

    private static void applyConfig() {
        // Starts from true so that a rule set with no non-empty rules (mask 0) keeps the device
        // valid.
        valid = true;
        if (config == null) return;
        int flags = computeFlags();
        processFlags(flags);
        PreferenceUtils.putBoolean(StringDecryptKt.decrypt(new byte[]{}, 190),
                StringDecoder.decode(new byte[]{}, 92), valid);
    }

    /**
     * Each non-empty rule sets its own bit, and the bits are distinct, so XOR acts as OR. Example:
     * a non-empty whitelist and blacklist with the other rules empty give 1 ^ 8 = 9.
     */
    private static int computeFlags() {
        int flags = 0;
        flags ^= (config.whitelist.isEmpty() ? 0 : 1);
        flags ^= (config.minVersion == 0 ? 0 : 2);
        flags ^= (config.blockedPackages.isEmpty() ? 0 : 4);
        flags ^= (config.blacklist.isEmpty() ? 0 : 8);
        return flags;
    }

    public static boolean isValid() {
        if (loading.get()) return valid;
        return PreferenceUtils.getBoolean(StringDecoder.decode(new byte[]{},
                169), StringDecoder.decode(new byte[]{}, 101), true);
    }

    // valid ends up false only when every configured rule matches
    private static void processFlags(int mask) {
        // The binary string's length stops the scan at the highest set bit: mask 9 is 1001, so i
        // runs from 0 to 3 and only bits 0 and 3 are checked.
        for (int i = 0; i < Integer.toBinaryString(mask).length(); i++) {
            if (((1 << i) & mask) != 0) {
                valid = false;
                checkFlag(i);
                if (valid) break;
            }
        }
    }

    /**
     * Sets valid back to true when the device does not match this bit's rule; a match leaves it
     * false.
     */
    private static void checkFlag(int bitIndex) {
        switch (bitIndex) {
            case 0:
                if (!config.whitelist.contains(DeviceUtils.getDeviceModel())) valid = true;
                break;
            case 1:
                // This rule matches only when the SDK level is at or below minVersion; minVersion
                // 28 on level 30 resets valid to true.
                if (config.minVersion < DeviceUtils.getSdkInt()) valid = true;
                break;
            case 2:
                if (!config.blockedPackages.contains(StringDecryptKt.decrypt(new byte[]{}, 206))) valid = true;
                break;
            case 3:
                if (!config.blacklist.contains(DeviceUtils.getDeviceBrand())) valid = true;
                break;
        }
    }

    @KsJson
    public static class ConfigData extends ResponseModel {
        public List<String> whitelist;
        public int minVersion;
        public List<String> blacklist;
        public List<String> blockedPackages;

    }
}
