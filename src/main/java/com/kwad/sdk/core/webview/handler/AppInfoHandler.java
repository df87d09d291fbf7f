/*
 * Answers a JavaScript bridge request with a snapshot of SDK, host app, device and screen
 * information. handle ignores its params and passes a freshly built AppInfo to the callback's
 * onSuccess, so each call re-reads every value instead of reusing an earlier result.
 * AppInfo.createDefault gathers the values from ConfigService through ServiceProvider, from the
 * optional DeviceIdComponent, and from the device, network and display utilities. The handler
 * keeps no state between calls, which is why onDestroy has nothing to release.
 */
package com.kwad.sdk.core.webview.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DeviceIdComponent;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.result.JsCallback;
import com.kwad.sdk.core.webview.result.JsHandler;
import com.kwad.sdk.screen.DisplayUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ShowTimeStore;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.DeviceInfoUtils;
import com.kwad.sdk.utils.AppVersionUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

/**
 * 应用的基础信息(应用id、应用名称...)的Handler
 */
public final class AppInfoHandler implements JsHandler {

    /**
     * The reply is sent synchronously, before handle returns. Because params are never read, any
     * input, including text that is not JSON, gets the same kind of reply.
     */
    @Override
    public final void handle(final String params, @NonNull final JsCallback callback) {
        callback.onSuccess(AppInfo.createDefault());
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 45);
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * Plain data holder whose public fields are what the callback receives; createDefault is the
     * only code shown that fills them.
     */
    @KsJson
    public static final class AppInfo extends ResponseModel {
        public int apiVersionCode;

        public String apiVersion;
        public String sdkVersion;
        public int sdkVersionCode;
        public String brand;

        public String appId;
        public String appName;
        public String appVersion;
        public String imei;
        public String androidId;

        public int osType;
        public String osVersion;
        public int ramSize;

        public String mac;
        public int screenWidth;
        public String sessionTag;
        public String model;
        public String oaid;
        public String connectionType;
        public String manufacturer;
        public String deviceId;
        public String sdkFlavor;
        public String platform;
        public String uuid;
        public String language;
        public String deviceIdentity;
        public String locale;
        /**
         * Pixel size of 50 dp for the current display, set in createDefault.
         */
        public int defaultPadding;
        public int sdkType;
        public int statusBarHeight;
        public int screenHeight;
        public boolean adTrackingEnabled;

        /**
         * Every field is assigned on each call except deviceIdentity, which stays null when no
         * DeviceIdComponent is available. Values from ConfigService are fetched with a separate
         * ServiceProvider.get call per field. The one Context read below drives all the per-device
         * lookups, so ConfigService must already hold it when this runs.
         */
        public static AppInfo createDefault() {
            final AppInfo appInfo = new AppInfo();

            appInfo.sdkVersion = StringDecoder.decode(new byte[]{}, 132);
            // Fixed version code, set independently of sdkVersion above, so the two have to be
            // changed together.
            appInfo.sdkVersionCode = 3037605;
            appInfo.platform = StringDecryptKt.decryptString(new byte[]{}, 137);
            appInfo.sdkFlavor = StringDecoder.decode(new byte[]{}, 104);
            appInfo.apiVersion = ServiceProvider.get(ConfigService.class).getApiVersion();
            appInfo.apiVersionCode = ServiceProvider.get(ConfigService.class).getApiVersionCode();
            appInfo.sdkType = 1;

            final Context context = ServiceProvider.get(ConfigService.class).getContext();
            appInfo.appVersion = AppVersionUtils.getAppVersion(context);
            appInfo.appName = ServiceProvider.get(ConfigService.class).getAppName();
            appInfo.appId = ServiceProvider.get(ConfigService.class).getAppId();

            // Always an empty string here, never null.
            appInfo.sessionTag = "";

            appInfo.uuid = ShowTimeStore.getUuid();

            final DeviceIdComponent deviceIdService = ComponentsManager.get(DeviceIdComponent.class);
            // The component is optional; skipping the assignment leaves deviceIdentity null
            // instead of failing.
            if (deviceIdService != null) {
                appInfo.deviceIdentity = deviceIdService.getDeviceIdentity();
            }
            // The numeric network type is sent as its decimal string, so a type of 1 becomes "1".
            appInfo.connectionType = String.valueOf(NetworkUtils.getNetworkType(context));
            appInfo.brand = DeviceInfoUtils.getBrand();
            appInfo.model = DeviceInfoUtils.getModel();
            appInfo.manufacturer = DeviceInfoUtils.getManufacturer();
            appInfo.osType = 1;
            appInfo.osVersion = DeviceInfoUtils.getOsVersion();
            appInfo.ramSize = DeviceInfoUtils.getRamSize();
            appInfo.language = DeviceInfoUtils.getLanguage();
            appInfo.locale = DeviceInfoUtils.getLocale();
            appInfo.adTrackingEnabled = ServiceProvider.get(ConfigService.class).isAdTrackingEnabled();
            appInfo.deviceId = DeviceIdUtils.getDeviceId();
            appInfo.screenWidth = DeviceInfoUtils.getScreenWidth(context);
            appInfo.screenHeight = DeviceInfoUtils.getScreenHeight(context);
            appInfo.mac = DeviceIdUtils.getMac(context);
            appInfo.oaid = DeviceIdUtils.getOaid();
            appInfo.imei = DeviceIdUtils.getImei(context);
            appInfo.androidId = DeviceIdUtils.getAndroidId(context);
            appInfo.statusBarHeight = DisplayUtils.getStatusBarHeight(context);
            // 50 dp is converted to pixels for this context's display, so the padding scales with
            // screen density.
            appInfo.defaultPadding = DisplayUtils.dip2px(context, 50f);
            return appInfo;
        }
    }
}
