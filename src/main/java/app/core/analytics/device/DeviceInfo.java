/*
 * Gathers device, network and identity values into one lazily created singleton. Most values come
 * from com.adsource.identity.DeviceInfo, KvStore, AppDataStore, DeviceIdManager, RemoteConfig and
 * Build. The public fields stay at their empty defaults until collectDeviceInfo fills them. The
 * getters read their sources fresh on every call and do not touch those fields. Method and field
 * names often differ from the helper they call, so trust the called helper, not the name.
 */
package app.core.analytics.device;

import android.os.Build;
import android.text.TextUtils;

import app.bootstrap.DeviceIdManager;
import app.crypto.text.StringDecryptKt;
import app.network.AppDataStore;
import app.util.KvStore;
import analytics.session.SessionTracker;

import com.ads.manager.RemoteConfig;
import com.l.y.StringDecoder;

import java.util.Locale;

public class DeviceInfo {

    /**
     * Created on the first getInstance call and reused by every later caller.
     */
    private static DeviceInfo readSelf = null;
    public String appId = "";
    public String deviceId = "";
    public String channelId = "";
    public String firmwareVersion = "";
    public String hardwareName = "";
    public String serialNumber = "";
    public String subscriberId = "";
    public String wifiMac = "";
    public String osVersion = "";
    public String brand = "";
    public String model = "";
    /**
     * Starts with a decoded default. collectDeviceInfo always overwrites it with one of two other
     * decoded constants.
     */
    public String platform = StringDecryptKt.decryptString(new byte[]{},18);
    public String networkType = "";
    public int displayDensity = 0;
    public String extraInfo = "";

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        if (readSelf == null) {
            readSelf = new DeviceInfo();
        }
        return readSelf;
    }

    public String getDeviceKey() {
        return com.adsource.identity.DeviceInfo.getWifiSsid();
    }

    public String getMacAddress() {
        return com.adsource.identity.DeviceInfo.getCachedDeviceId();
    }

    /**
     * A null or empty stored value falls back to the default locale. For example, an empty stored
     * string on a device whose default locale is en_US yields "US".
     */
    public String getCountry() {
        String country = KvStore.getString(StringDecoder.decode(new byte[]{},181), "");
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }

    /**
     * Must run before the public fields are read; until then they hold "" or 0. Each field takes
     * whatever the named helper returns, for example wifiMac receives the version name and
     * networkType the package name. displayDensity and extraInfo are never set here.
     */
    public void collectDeviceInfo() {
        this.deviceId = com.adsource.identity.DeviceInfo.generateRandomId();
        this.channelId = SessionTracker.getInstance().getDailyStatus();
        this.firmwareVersion = com.adsource.identity.DeviceInfo.getDeviceSerial();
        this.hardwareName = com.adsource.identity.DeviceInfo.getChannel();
        this.serialNumber = com.adsource.identity.DeviceInfo.getEffectiveId();
        this.subscriberId = com.adsource.identity.DeviceInfo.getDeviceKey();
        this.wifiMac = com.adsource.identity.DeviceInfo.getVersionName();
        this.osVersion = Build.VERSION.RELEASE;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.networkType = com.adsource.identity.DeviceInfo.getPackageName();
        // platform picks one of two decoded constants depending on whether the helper's
        // getNetworkType returns 2.
        if (com.adsource.identity.DeviceInfo.getNetworkType() == 2) {
            this.platform = StringDecoder.decode(new byte[]{},153);
        } else {
            this.platform = StringDecryptKt.decryptString(new byte[]{},130);
        }
    }

    /**
     * Returns the helper's stored flag, not the helper's getNetworkType that collectDeviceInfo
     * checks.
     */
    public int getNetworkType() {
        return com.adsource.identity.DeviceInfo.getStoredFlag();
    }

    public String getUuid() {
        return AppDataStore.getInstance().getStoredToken();
    }

    public String getAppKey() {
        // Depends on the SessionTracker singleton already holding a context.
        return com.adsource.identity.DeviceInfo.getPrefsString(SessionTracker.getInstance().context);
    }

    public String getLocaleCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Turns the helper's integer operator type into a string.
     */
    public String getUptime() {
        return String.valueOf(com.adsource.identity.DeviceInfo.getOperatorType());
    }

    public String getPrefString() {
        return KvStore.getString(StringDecoder.decode(new byte[]{},107), "");
    }

    public String getCarrier() {
        return com.adsource.identity.DeviceInfo.getOrInitChannel();
    }

    public String getResolution() {
        return com.adsource.identity.DeviceInfo.getChannelName();
    }

    public String getPlatformName() {
        return DeviceIdManager.getInstance().getDeviceId();
    }

    /**
     * Returns one decoded constant by default and a different one when detectHookFramework reports
     * 1.
     */
    public String getNetworkOperator() {
        String network = StringDecoder.decode(new byte[]{},124);
        if (com.adsource.identity.DeviceInfo.detectHookFramework() == 1) {
            return StringDecoder.decode(new byte[]{},170);
        }
        return network;
    }

    public String getLocale() {
        return KvStore.getString(StringDecryptKt.decryptString(new byte[]{},227), "");
    }

    public String getKernelVersion() {
        return com.adsource.identity.DeviceInfo.getHashedId();
    }

    /**
     * Yields 0 when the key has never been stored.
     */
    public int getLaunchCount() {
        return KvStore.getInt(StringDecryptKt.decryptString(new byte[]{},152), 0);
    }

    public String getCpuAbi() {
        return com.adsource.identity.DeviceInfo.fetchIdentifier();
    }

    /**
     * Reads from RemoteConfig, so the result depends on whatever config is currently loaded.
     */
    public String getSystemProperty() {
        return RemoteConfig.getConfigValue(StringDecoder.decode(new byte[]{},152));
    }

    public String getUserKey() {
        // Like getAppKey, needs the SessionTracker context to be set.
        return AppDataStore.getInstance().getDeviceId(SessionTracker.getInstance().context);
    }

    public String getDeviceModelId() {
        return com.adsource.identity.DeviceInfo.getStoredAccount();
    }

    public String getBrandName() {
        return Build.MANUFACTURER;
    }

    public String getBuildId() {
        return com.adsource.identity.DeviceInfo.getBuildId();
    }

    public String getDeviceName() {
        return com.adsource.identity.DeviceInfo.getCachedIdentifier();
    }
}
