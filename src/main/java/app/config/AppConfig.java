/*
 * Builds one shared AppConfig on first use by loading a config file from the app's external files
 * directory into ConfigStore, then reading each setting back into its own fields. Each non-empty
 * value is also pushed to DeviceInfo, so other code can read it there as well as through the
 * getters. If the file is absent, loading stops early and every field keeps its default: -1 for
 * mode, false for the booleans and null for the strings. A mode of 1 also turns on logging in
 * LogManager and AdSdkController.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.crypto.text.StringDecryptKt;
import app.telemetry.report.AdSdkController;
import app.telemetry.report.ReportOptions;
import app.util.LogUtil;
import logging.LogManager;
import com.adsource.identity.DeviceInfo;
import com.codec.text.StringDecoder;

import java.io.File;

/**
 * 应用配置类
 */
public class AppConfig {

    /**
     * Assigned by getInstance before loadConfig runs, so it is already set even if loading throws
     * partway through.
     */
    private static AppConfig instance;

    // 基础配置
    private String logUrl;
    private String apiUrl;
    private String sdkVersion;
    private boolean testMode;
    private boolean debugMode;
    private boolean autoUpdate;
    /**
     * -1 means no mode value was read; loadConfig acts only on the value 1.
     */
    private int mode = -1;

    // 产品配置
    private String appKey;
    private String channelId;
    private String regionCode;
    private String bundleId;
    private String gameId;
    private String deviceId;
    private String appSecret;
    private String secretKey;

    public int getMode(){
        return mode;
    }

    public boolean getTestMode() {
        return testMode;
    }
    public boolean getDebugMode() {
        return debugMode;
    }

    public boolean getAutoUpdate() {
        return autoUpdate;
    }

    /**
     * 获取单例实例
     */
    public static AppConfig getInstance() {
        // Only the first call loads; later calls return the same object and never re-read the
        // file, even if it appears later.
        if (instance == null) {
            instance = new AppConfig();
            instance.loadConfig();
        }
        return instance;
    }

    /**
     * 从配置文件加载配置
     */
    private void loadConfig() {
        // path stays empty when there is no context or getExternalFilesDir returns null; each case
        // is logged.
        Context context = AdSdkController.getInstance().getContext();
        String path = "";
        if(context!=null){
            if(AdSdkController.getInstance().getContext().getExternalFilesDir(null)!=null){
                path = AdSdkController.getInstance().getContext().getExternalFilesDir(null).getAbsolutePath();
            }else {
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{},78), StringDecoder.decode(new byte[]{},195));
            }
        }else {
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{},118), StringDecryptKt.decrypt(new byte[]{},36));
        }
        if(TextUtils.isEmpty(path)){
            path = "";
        }
        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{},58), StringDecryptKt.decrypt(new byte[]{},94) + path);
        // 配置文件位于应用外部存储目录下
        File file = new File(path, StringDecryptKt.decrypt(new byte[]{},7));
        // The file name is fixed, so only its location depends on the directory found above.
        if (file.exists()) {
            try {
                // A load failure is only printed; the code still logs the path and goes on to read
                // values from ConfigStore.
                ConfigStore.load(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.logDebugMessage(StringDecryptKt.decrypt(new byte[]{},155), StringDecryptKt.decrypt(new byte[]{},44) + file.getPath());
        }else {
            LogUtil.logDebugMessage(StringDecryptKt.decrypt(new byte[]{},68), StringDecryptKt.decrypt(new byte[]{},36));
            // Returning here leaves every field at its default and writes nothing to DeviceInfo.
            return;
        }

        // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing or
        // malformed value means false.
        testMode = Boolean.parseBoolean(ConfigStore.getValue(StringDecoder.decode(new byte[]{},165),StringDecryptKt.decrypt(new byte[]{},18)));

        String modeIntStr = ConfigStore.getValue(StringDecoder.decode(new byte[]{},136),StringDecoder.decode(new byte[]{},248));
        if(!TextUtils.isEmpty(modeIntStr)){
            // A non-numeric value throws NumberFormatException here; it is not caught, so it
            // leaves getInstance, and the partly loaded instance is kept for later calls.
            this.mode = Integer.valueOf(modeIntStr);
            DeviceInfo.putIntSetting(this.mode);
        }
        // For example, mode "1" builds options with cache and gzip off and logging on, and hands
        // that log flag to both loggers.
        if(mode == 1){
            ReportOptions.Builder builder = new ReportOptions.Builder();
            builder.disableCache();
            builder.setLogEnabled(true);
            builder.disableGzip();
            ReportOptions options = builder.build();
            if(options!=null)
                LogManager.getInstance().setLogEnabled(options.getLogEnabled());
            AdSdkController.getInstance().setDebugFlag(options.getLogEnabled());
        }
        // 加载配置
        logUrl = ConfigStore.getValue(StringDecryptKt.decrypt(new byte[]{},231), StringDecryptKt.decrypt(new byte[]{},109));
        // Each setting follows the same pattern: the field takes whatever getValue returns, but
        // DeviceInfo is updated only when that value is non-empty.
        if (!TextUtils.isEmpty(logUrl))
            DeviceInfo.saveCachedId(logUrl);

        apiUrl = ConfigStore.getValue(StringDecoder.decode(new byte[]{},113),StringDecryptKt.decrypt(new byte[]{},174));
        if (!TextUtils.isEmpty(apiUrl))
            DeviceInfo.saveValue(apiUrl);

        appKey = ConfigStore.getValue(StringDecryptKt.decrypt(new byte[]{},177),StringDecryptKt.decrypt(new byte[]{},59));
        if (!TextUtils.isEmpty(appKey))
            DeviceInfo.setSecondaryId(appKey);

        channelId = ConfigStore.getValue(StringDecoder.decode(new byte[]{},104),StringDecoder.decode(new byte[]{},158));
        if (!TextUtils.isEmpty(channelId))
            DeviceInfo.saveIdentifier(channelId);

        regionCode = ConfigStore.getValue(StringDecoder.decode(new byte[]{},67),StringDecryptKt.decrypt(new byte[]{},12));
        if (!TextUtils.isEmpty(regionCode))
            DeviceInfo.saveAppKey(regionCode);

        bundleId = ConfigStore.getValue(StringDecryptKt.decrypt(new byte[]{},110),StringDecoder.decode(new byte[]{},58));
        if (!TextUtils.isEmpty(bundleId))
            DeviceInfo.saveInstallId(bundleId);

        gameId = ConfigStore.getValue(StringDecryptKt.decrypt(new byte[]{},135),StringDecoder.decode(new byte[]{},180));
        if (!TextUtils.isEmpty(gameId))
            DeviceInfo.saveDeviceToken(gameId);

        deviceId = ConfigStore.getValue(StringDecryptKt.decrypt(new byte[]{},33),StringDecryptKt.decrypt(new byte[]{},213));
        if (!TextUtils.isEmpty(deviceId))
            DeviceInfo.setPrimaryId(deviceId);

        appSecret = ConfigStore.getValue(StringDecoder.decode(new byte[]{},66),StringDecoder.decode(new byte[]{},72));
        if (!TextUtils.isEmpty(appSecret))
            DeviceInfo.saveSecondaryValue(appSecret);

        secretKey = ConfigStore.getValue(StringDecoder.decode(new byte[]{},215),StringDecoder.decode(new byte[]{},187));
        if (!TextUtils.isEmpty(secretKey))
            DeviceInfo.saveSessionToken(secretKey);
    }

    // Getters
    public String getLogUrl() {
        // Returns null until a loaded config file supplies this value.
        return logUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

}
