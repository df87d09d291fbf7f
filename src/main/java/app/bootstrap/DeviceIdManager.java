/*
 * Derives a stable device UUID and an identifier label from a chain of device sources and keeps
 * both in KvStore. getUuid and setIdentifier both lead into applyIdentifier, which either derives
 * the uuid from a caller-supplied identifier or falls back to resolveIdentifiers, where later
 * sources run only while isValid still rejects the uuid. The singleton's fields hold the last uuid
 * and identifier read or derived, plus a retry counter and a first-attempt timestamp that getUuid
 * uses to delay resolution. getDeviceId returns a hash of the identifier rather than the uuid.
 */
package app.bootstrap;

import android.os.Build;
import android.text.TextUtils;

import com.adsource.identity.DeviceInfo;
import com.lib.strings.StringDecoder;

import java.util.UUID;
import java.util.regex.Pattern;

import app.crypto.text.StringDecryptKt;
import app.telemetry.report.AdSdkController;
import app.util.BytesHasher;
import app.util.KvStore;
import app.util.LogUtil;

public class DeviceIdManager {

    /**
     * Created lazily by getInstance, so every caller shares the fields below.
     */
    private static DeviceIdManager instance;
    private String identifier;
    private String uuid;
    /**
     * Gate for applyIdentifier: once above zero, it proceeds even with an empty identifier; raised
     * by applyIdentifier on an early empty call and by getUuid on each delayed retry.
     */
    private int retryCount;
    /**
     * Zero means getUuid has not yet seen an empty stored uuid; otherwise the millisecond time of
     * the first such call, never reset afterwards.
     */
    private long firstAttemptTime;

    // Tries each device source in turn until one yields a valid id, then stores it.
    private void resolveIdentifiers() {
        // Runs whenever SDK is below 26, regardless of the current uuid. Java turns a null operand
        // into "null" when concatenating, so androidId is empty only when both parts are empty
        // strings.
        if (Build.VERSION.SDK_INT < 26) {
            String androidId = DeviceInfo.getCachedDeviceId() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(androidId)) {
                identifier = DeviceInfo.getHardware() + StringDecryptKt.decryptString(new byte[] {  }, 7);
                // nameUUIDFromBytes builds a name-based version 3 UUID, so the same input always
                // maps to the same uuid across runs.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
            }
            String androidIdAndHardwareStaticMsg = StringDecryptKt.decryptString(new byte[] {  }, 102) + androidId;
            LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[] {  }, 54), androidIdAndHardwareStaticMsg);
        }

        // From here each source is tried only if the previous steps left uuid invalid, so the
        // first valid result ends the chain.
        if (!isValid(uuid)) {
            String instanceId = DeviceInfo.getCachedIdentifier();
            if (!TextUtils.isEmpty(instanceId)) {
                identifier = instanceId + StringDecryptKt.decryptString(new byte[] {  }, 145);
                uuid = UUID.nameUUIDFromBytes(instanceId.getBytes()).toString();
            }
            String instanceIdAndHardstaticMsg = StringDecryptKt.decryptString(new byte[] {  }, 65) + instanceId;
            LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[] {  }, 188), instanceIdAndHardstaticMsg);
        }

        if (!isValid(uuid)) {
            String channelId = DeviceInfo.getOrInitChannel();
            if (!TextUtils.isEmpty(channelId)) {
                identifier = channelId + StringDecoder.decodeString(new byte[] {  }, 170);
                uuid = UUID.nameUUIDFromBytes(channelId.getBytes()).toString();
            }
            String channelIdAndHardstaticMsg = StringDecryptKt.decryptString(new byte[] {  }, 65) + channelId;
            LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[] {  }, 167), channelIdAndHardstaticMsg);
        }

        if (!isValid(uuid)) {
            String brand = DeviceInfo.getBrand();
            if (!TextUtils.isEmpty(brand)) {
                // Only two specific brands, compared in lowercase, use this source; any other
                // brand skips it.
                if (brand.toLowerCase().equals(StringDecoder.decodeString(new byte[] {  }, 84)) ||
                        brand.toLowerCase().equals(StringDecryptKt.decryptString(new byte[] {  }, 197))) {
                    String systemPropertyAndHardware = DeviceInfo.getSystemProperty("") + DeviceInfo.getHardware();
                    if (!TextUtils.isEmpty(systemPropertyAndHardware)) {
                        identifier = DeviceInfo.getHardware() + StringDecoder.decodeString(new byte[] {  }, 75);
                        uuid = UUID.nameUUIDFromBytes(systemPropertyAndHardware.getBytes()).toString();
                    }
                    systemPropertyAndHardware = StringDecryptKt.decryptString(new byte[] {  }, 233) + systemPropertyAndHardware;
                    LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[] {  }, 128), systemPropertyAndHardware);
                }
            }
        }

        if (!isValid(uuid)) {
            if (Build.VERSION.SDK_INT >= 26) {
                String serialNumber = DeviceInfo.getSerialNumber();
                // Needs SDK 26 or newer and a serial that is non-empty and not equal to a fixed
                // excluded value; the uuid then comes from the serial plus the build id.
                if (!TextUtils.isEmpty(serialNumber) && !serialNumber.equals(StringDecryptKt.decryptString(new byte[] {  }, 247))) {
                    serialNumber = DeviceInfo.getSerialNumber() + DeviceInfo.getBuildId();
                    if (!TextUtils.isEmpty(serialNumber)) {
                        identifier = DeviceInfo.getBuildId() + StringDecryptKt.decryptString(new byte[] {  }, 81);
                        uuid = UUID.nameUUIDFromBytes(serialNumber.getBytes()).toString();
                    }
                    serialNumber = StringDecoder.decodeString(new byte[] {  }, 57) + serialNumber;
                    LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[] {  }, 186), serialNumber);
                }
            }
        }

        if (!isValid(uuid)) {
            // Last device-based source: the boot time offset plus the hardware string.
            String timeAndHardware = DeviceInfo.getBootTimeOffset() + DeviceInfo.getHardware();
            if (!TextUtils.isEmpty(timeAndHardware)) {
                identifier = DeviceInfo.getHardware() + StringDecryptKt.decryptString(new byte[] {  }, 75);
                uuid = UUID.nameUUIDFromBytes(timeAndHardware.getBytes()).toString();
            }
            timeAndHardware = StringDecryptKt.decryptString(new byte[] {  }, 141) + timeAndHardware;
            LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[] {  }, 57), timeAndHardware);
        }

        if (!isValid(uuid)) {
            LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[] {  }, 70), StringDecryptKt.decryptString(new byte[] {  }, 201));
            // No source produced a valid id, so uuid takes a fixed fallback while identifier keeps
            // whatever earlier steps left in it.
            uuid = StringDecoder.decodeString(new byte[] {  }, 158);
        }

        // Both values are persisted unless uuid equals a fixed excluded value.
        if (!uuid.equals(StringDecryptKt.decryptString(new byte[] {  }, 25))) {
            KvStore.getStore().putString(StringDecryptKt.decryptString(new byte[] {  }, 27), uuid);
            KvStore.getStore().putString(StringDecoder.decodeString(new byte[] {  }, 247), identifier);
        }

    }

    public static DeviceIdManager getInstance() {
        if (instance == null) {
            instance = new DeviceIdManager();
        }
        return instance;
    }

    /**
     * Null or empty is invalid; any other id is valid unless it matches the whole pattern, which
     * is recompiled on each call.
     */
    public boolean isValid(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        Pattern pattern = Pattern.compile(StringDecryptKt.decryptString(new byte[] {  }, 48));
        return !pattern.matcher(id).matches();
    }

    public void applyIdentifier(String identifier, boolean ctx) {
        // Reloads uuid from the store into the field first, so a valid persisted uuid makes the
        // whole call a no-op.
        if (!isValid(uuid = KvStore.getString(StringDecoder.decodeString(new byte[] {  }, 59), ""))) {
            // Example: a first call with an empty identifier only sets retryCount to 1; the next
            // call proceeds even if identifier is still empty.
            if (retryCount > 0 || !TextUtils.isEmpty(identifier)) {
                String id = StringDecryptKt.decryptString(new byte[] {  }, 86) + identifier;
                LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[] {  }, 95), id);
                if (isValid(identifier)) {
                    // The field gets a fixed label here, while the uuid is derived from the
                    // parameter.
                    this.identifier = StringDecoder.decodeString(new byte[] {  }, 231);
                    uuid = UUID.nameUUIDFromBytes(identifier.getBytes()).toString();
                    KvStore.getStore().putString(StringDecoder.decodeString(new byte[] {  }, 253), uuid);
                    KvStore.getStore().putString(StringDecoder.decodeString(new byte[] {  }, 71), this.identifier);
                } else {
                    // Falls back to device sources only when an activity is current or the caller
                    // forces it through ctx.
                    if (AdSdkController.getInstance().getCurrentActivity() != null || ctx) {
                        resolveIdentifiers();
                    }
                }
            } else {
                ++retryCount;
            }
        }
    }

    public String getDeviceId() {
        // Checks the field, then the store, then a fixed fallback, and caches the result in the
        // field.
        if (TextUtils.isEmpty(identifier) &&
            TextUtils.isEmpty(identifier = KvStore.getStore().getString(StringDecryptKt.decryptString(new byte[] {  }, 14), ""))) {
                identifier = StringDecryptKt.decryptString(new byte[] {  }, 218);
            }
        // Callers get the hash of the identifier, not the identifier itself or the uuid.
        String hash = BytesHasher.hash(identifier.getBytes());
        String hashKeyStaticMsg = StringDecoder.decodeString(new byte[] {  }, 37) + hash;
        LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[] {  }, 6), hashKeyStaticMsg);
        return hash;
    }

    public void setIdentifier(String identifier) {
        // Passes ctx as false, so device sources are tried only when an activity is current.
        applyIdentifier(identifier, false);
    }

    public String getUuid() {
        // Always overwrites the field with the stored value, discarding any uuid held only in
        // memory.
        if (TextUtils.isEmpty(uuid = KvStore.getString(StringDecoder.decodeString(new byte[] {  }, 118), ""))
                && AdSdkController.getInstance().isInitialized()) {
            // Example: an empty read at t=0 records the time; reads up to 1500 ms later do
            // nothing; a read at 1600 ms bumps retryCount so applyIdentifier passes its gate, then
            // forces resolution with ctx true.
            if(firstAttemptTime == 0) {
                firstAttemptTime = System.currentTimeMillis();
            } else if(System.currentTimeMillis() - firstAttemptTime > 1500) {
                ++retryCount;
                applyIdentifier(DeviceInfo.fetchIdentifier(), true);
            }
        }
        // Returns the field, which applyIdentifier may have just updated.
        return uuid;
    }

}
