/*
 * Resolves and caches the device OAID in the static field oaid, trying in turn a custom value from
 * DeviceInfoConfig, the cached field, an asynchronous lookup and the value persisted in
 * ShowTimeStore. The asynchronous path runs on TaskExecutor: it loads the stored value, then picks
 * a vendor-specific reader by Build.MANUFACTURER, then asks OADIDSDKHelper or OADIDSDKHelper25
 * through a listener. Every non-empty result is persisted so later processes can read it back. Two
 * AtomicBooleans keep the stored value from being read more than once and prevent more than one
 * lookup task from being started at a time.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.e.oaid.AidlOaidClient;
import com.kwad.sdk.core.e.oaid.SettingsOaidProvider;
import com.kwad.sdk.core.e.oaid.PackageOaidClient;
import com.kwad.sdk.core.e.oaid.ClassOaidClient;
import com.kwad.sdk.core.e.oaid.ProviderOaidReader;
import com.kwad.sdk.core.e.oaid.ProviderOaidReader2;
import com.kwad.sdk.core.e.oaid.ServiceOaidReader;
import com.kwad.sdk.core.e.oaid.ServiceIdReader;
import com.kwad.sdk.core.e.oaid.CursorOaidReader;
import com.kwad.sdk.core.e.oaid.ReflectOaidReader;
import com.kwad.sdk.core.e.oaid.IntentOaidReader;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.ShowTimeStore;
import com.kwad.sdk.utils.DeviceInfoConfig;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.PrivacyChecker;
import com.text.codec.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.text.StringDecryptKt;

public final class OaidHelper {

    /**
     * Shared cache for all paths; an empty string means no OAID is known yet, and getOaid then
     * tries to obtain one.
     */
    private static String oaid = "";
    /**
     * Set once a manufacturer lookup produced an empty OAID, so that path is not retried for the
     * rest of the process.
     */
    private static boolean sGetOaidFail;
    /**
     * True while an initAsync task is queued or running; guards against starting a second lookup
     * task.
     */
    private static final AtomicBoolean initRunning = new AtomicBoolean();
    /**
     * Flips to true on the first readStoredOaid call, so the store is read only once per process.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean();

    // Reads the persisted OAID only once; later calls return the cached value.
    private static String readStoredOaid() {
        // Once loadStarted is set, this returns whatever oaid currently holds, which may since
        // have been set by setOaid rather than read from the store.
        if (loadStarted.getAndSet(true)) {
            return oaid;
        }
        oaid = ShowTimeStore.readString(StringDecoder.decryptString(new byte[]{}, 188),
                StringDecryptKt.decryptString(new byte[]{}, 53),
                "");
        return oaid;
    }

    public static String getStoredOaid() {
        return readStoredOaid();
    }

    public static AtomicBoolean getInitRunning() {
        return initRunning;
    }

    public static String getOaid(Context context) {
        // A custom OAID wins only when custom device info is enabled and the value is non-empty;
        // otherwise the lookup continues.
        if (DeviceInfoConfig.isCustomEnabled() && !TextUtils.isEmpty(DeviceInfoConfig.getCustomOaid())) {
            return DeviceInfoConfig.getCustomOaid();
        }
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }
        // With custom info disabled and privacy permitting, this starts the background lookup and
        // returns the current cache, usually still empty, so the first caller does not get the
        // fetched value.
        if (!DeviceInfoConfig.isCustomEnabled() && PrivacyChecker.canReadOaid()) {
            OaidHelper.initAsync(context);
            return oaid;
        }
        // Reached when custom info is enabled without a value, or when privacy forbids reading, so
        // only the persisted value is used.
        oaid = readStoredOaid();
        return oaid;
    }

    private static void fetchOaidByManufacturer(Context context) {
        // Skips the lookup when an OAID is already cached or the context is null.
        if (TextUtils.isEmpty(oaid) && context != null) {
            if (sGetOaidFail) {
                return;
            }
            Context applicationContext = context.getApplicationContext();
            try {
                // Uppercased so the comparison does not depend on how the manufacturer string is
                // cased.
                String manu = Build.MANUFACTURER.toUpperCase();
                // Map the manufacturer to a reader index, then read the OAID with the matching reader.
                int vendorIndex;
                // Switching on hashCode narrows the choice to a single candidate, and each case
                // then calls equals, because different strings can share a hash; a hash match with
                // unequal text gives -1.
                switch (manu.hashCode()) {
                    case -2053026509:
                        if (manu.equals(StringDecryptKt.decryptString(new byte[]{}, 90))) {
                            vendorIndex = 7;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case -1712043046:
                        if (manu.equals(StringDecoder.decryptString(new byte[]{}, 3))) {
                            vendorIndex = 11;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case -1706170181:
                        if (manu.equals(StringDecoder.decryptString(new byte[]{}, 4))) {
                            vendorIndex = 2;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case -1134767290:
                        if (manu.equals(StringDecoder.decryptString(new byte[]{}, 105))) {
                            vendorIndex = 3;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case -602397472:
                        if (manu.equals(StringDecoder.decryptString(new byte[]{}, 93))) {
                            vendorIndex = 5;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 89163:
                        if (manu.equals(StringDecryptKt.decryptString(new byte[]{}, 58))) {
                            vendorIndex = 13;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 2018896:
                        if (manu.equals(StringDecoder.decryptString(new byte[]{}, 122))) {
                            vendorIndex = 12;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 2432928:
                        if (manu.equals(StringDecoder.decryptString(new byte[]{}, 121))) {
                            vendorIndex = 4;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 2555124:
                        if (manu.equals(StringDecoder.decryptString(new byte[]{}, 49))) {
                            vendorIndex = 15;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 2634924:
                        if (manu.equals(StringDecryptKt.decryptString(new byte[]{}, 144))) {
                            vendorIndex = 6;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 68924490:
                        if (manu.equals(StringDecryptKt.decryptString(new byte[]{}, 162))) {
                            vendorIndex = 1;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 73239724:
                        if (manu.equals(StringDecoder.decryptString(new byte[]{}, 236))) {
                            vendorIndex = 9;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 74632627:
                        if (manu.equals(StringDecryptKt.decryptString(new byte[]{}, 112))) {
                            vendorIndex = 10;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 630905871:
                        if (manu.equals(StringDecoder.decryptString(new byte[]{}, 86))) {
                            vendorIndex = 8;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 976565563:
                        if (manu.equals(StringDecryptKt.decryptString(new byte[]{}, 95))) {
                            vendorIndex = 14;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    case 2141820391:
                        if (manu.equals(StringDecoder.decryptString(new byte[]{}, 112))) {
                            vendorIndex = 0;
                            break;
                        }
                        vendorIndex = -1;
                        break;
                    default:
                        vendorIndex = -1;
                        break;
                }
                // Index -1, or any manufacturer not listed, matches no case and leaves oaid
                // unchanged, so an empty cache stays empty and the failure flag is set below.
                switch (vendorIndex) {
                    case 0: {
                        oaid = new PackageOaidClient(applicationContext).getOAID();
                        break;
                    }
                    case 1: {
                        oaid = new SettingsOaidProvider(applicationContext).getOAID();
                        break;
                    }
                    case 2:
                    case 3: {
                        oaid = new ReflectOaidReader(applicationContext).getOAID();
                        break;
                    }
                    case 4:
                    case 5: {
                        oaid = new ServiceOaidReader(applicationContext).getOAID();
                        break;
                    }
                    case 6: {
                        oaid = new CursorOaidReader(applicationContext).getOAID();
                        break;
                    }
                    case 7:
                    case 8: {
                        oaid = new ClassOaidClient(applicationContext).getOAID();
                        break;
                    }
                    case 9: {
                        oaid = new ProviderOaidReader(applicationContext).getOAID();
                        break;
                    }
                    case 10: {
                        oaid = new ProviderOaidReader2(applicationContext).getOAID();
                        break;
                    }
                    case 11: {
                        oaid = new ServiceIdReader(applicationContext).getOAID();
                        break;
                    }
                    case 12: {
                        oaid = new AidlOaidClient(applicationContext).getOAID();
                        break;
                    }
                    case 13:
                    case 14:
                    case 15: {
                        oaid = new IntentOaidReader(applicationContext).getOAID();
                        break;
                    }
                }
                LogDispatcher.i(StringDecoder.decryptString(new byte[]{}, 123),
                        StringDecryptKt.decryptString(new byte[]{}, 74) + manu
                        + StringDecoder.decryptString(new byte[]{}, 153) + oaid);

                // A throw inside a reader skips this step, so the failure flag stays false and a
                // later call may try again.
                if (TextUtils.isEmpty(oaid)) {
                    sGetOaidFail = true;
                }
                saveOaid(oaid);
            } catch (Throwable e) {
                LogDispatcher.printStackTraceOnly(e);
            }
        }
    }

    public static void fetchOaid(Context context) {
        fetchOaidByManufacturer(context);
    }

    private static void saveOaid(String oaid) {
        // Empty values are never written, so a failed lookup does not overwrite a previously
        // stored OAID.
        if (!TextUtils.isEmpty(oaid)) {
            ShowTimeStore.writeString(StringDecryptKt.decryptString(new byte[]{}, 85),
                    StringDecoder.decryptString(new byte[]{}, 64), oaid);
        }
    }

    /**
     * Replaces the cache unconditionally, including with an empty string, and returns the argument
     * for chaining.
     */
    public static String setOaid(String oaid) {
        OaidHelper.oaid = oaid;
        return oaid;
    }

    public static void saveOaidExternal(String oaid) {
        saveOaid(oaid);
    }

    private static void initAsync(Context context) {
        if (context == null) {
            return;
        }
        // getAndSet makes the check and the claim one atomic step, so two concurrent callers
        // cannot both start a task.
        if (initRunning.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new Task() {
            @Override
            public final void doTask() {

                // Loads the persisted value first; if it is non-empty the task returns without
                // clearing initRunning, so later initAsync calls stop at the guard, and getOaid
                // already returns the cached value without calling it.
                OaidHelper.setOaid(OaidHelper.getStoredOaid());
                if (!TextUtils.isEmpty(oaid)) {
                    return;
                }

                // The manufacturer lookup runs before the SDK helpers, and a later SDK result
                // overwrites whatever it cached.
                OaidHelper.fetchOaid(context);
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidListener() {
                        @Override
                        public final void onOaidLoaded(String oaid) {
                            // The listener result replaces the cache even when it is empty, but
                            // saveOaid persists only non-empty values.
                            OaidHelper.setOaid(oaid);
                            OaidHelper.saveOaidExternal(oaid);
                            OaidHelper.onOaidReady();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidListener() {
                        @Override
                        public final void onOaidLoaded(String oaid) {
                            OaidHelper.setOaid(oaid);
                            OaidHelper.saveOaidExternal(oaid);
                            OaidHelper.onOaidReady();
                        }
                    });
                }
                // Cleared right after the helper call returns; the code does not wait for the
                // listener, so another task may be started before onOaidLoaded runs.
                OaidHelper.getInitRunning().set(false);
            }
        });
    }

    public static void onOaidReady() {
    }

}
