package analytics.session;

import com.lib.text.StringDecoder;

import app.crypto.text.StringDecryptKt;
import app.core.analytics.device.DeviceInfo;
import app.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoJson {

    private static DeviceInfoJson instance;

    private DeviceInfoJson() {
    }

    public static DeviceInfoJson getInstance() {
        if (instance == null) {
            instance = new DeviceInfoJson();
        }
        return instance;
    }

    public JSONObject buildDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptKt.decryptString(new byte[]{}, 21), DeviceInfo.getInstance().getKernelVersion());
            json.put(StringDecoder.decode(new byte[]{}, 132), DeviceInfo.getInstance().getResolution());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 172), DeviceInfo.getInstance().getPlatformName());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 8), DeviceInfo.getInstance().getBuildId());
            json.put(StringDecoder.decode(new byte[]{}, 218), DeviceInfo.getInstance().getDeviceModelId());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 77), DeviceInfo.getInstance().platform);
            json.put(StringDecoder.decode(new byte[]{}, 114), DeviceInfo.getInstance().getDeviceName());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 243), DeviceInfo.getInstance().appId);
            json.put(StringDecoder.decode(new byte[]{}, 45), DeviceInfo.getInstance().getCpuAbi());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 65), DeviceInfo.getInstance().deviceId);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 11), DeviceInfo.getInstance().getAppKey());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 242), DeviceInfo.getInstance().getUserKey());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 202), DeviceInfo.getInstance().getUuid());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 19), DeviceInfo.getInstance().getMacAddress());
            json.put(StringDecoder.decode(new byte[]{}, 167), DeviceInfo.getInstance().getSystemProperty());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 199), DeviceInfo.getInstance().channelId);
            json.put(StringDecoder.decode(new byte[]{}, 245), DeviceInfo.getInstance().firmwareVersion);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 59), DeviceInfo.getInstance().hardwareName);
            json.put(StringDecoder.decode(new byte[]{}, 226), DeviceInfo.getInstance().serialNumber);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 85), DeviceInfo.getInstance().subscriberId);
            json.put(StringDecoder.decode(new byte[]{}, 101), DeviceInfo.getInstance().wifiMac);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 117), DeviceInfo.getInstance().getNetworkOperator());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 118), DeviceInfo.getInstance().getNetworkType());
            json.put(StringDecoder.decode(new byte[]{}, 36), com.adsource.identity.DeviceInfo.getStoredValue2());
            json.put(StringDecoder.decode(new byte[]{}, 8), com.adsource.identity.DeviceInfo.getCachedAndroidId());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 182), DeviceInfo.getInstance().osVersion);
            json.put(StringDecoder.decode(new byte[]{}, 60), DeviceInfo.getInstance().brand);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 240), DeviceInfo.getInstance().displayDensity);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 255), DeviceInfo.getInstance().getLocale());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 9), DeviceInfo.getInstance().getCountry());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 250), DeviceInfo.getInstance().getLocaleCountry());
            json.put(StringDecoder.decode(new byte[]{}, 97), DeviceInfo.getInstance().getDeviceKey());
            json.put(StringDecoder.decode(new byte[]{}, 111), DeviceInfo.getInstance().getUptime());
            json.put(StringDecryptKt.decryptString(new byte[]{}, 81), DeviceInfo.getInstance().getBrandName());
            json.put(StringDecoder.decode(new byte[]{}, 28), DeviceInfo.getInstance().getCarrier());
            json.put(StringDecoder.decode(new byte[]{}, 111), DeviceInfo.getInstance().networkType);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 240), DeviceInfo.getInstance().getLaunchCount());
            json.put(StringDecoder.decode(new byte[]{}, 220), DeviceInfo.getInstance().extraInfo);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 179), DeviceInfo.getInstance().subscriberId);
            json.put(StringDecryptKt.decryptString(new byte[]{}, 231), new JSONArray());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 249) + e.getMessage());
        }
        return json;
    }
}
