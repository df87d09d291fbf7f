// Stand-in for the Kuaishou ad SDK's start-up and ad request path (the SDK's own init and request code is not in
// the tree and no registry serves it). KsAdSDK.init hands over here: the in-tree SDK core is started (service
// registry, logging, activity monitor, the local replacement server and its config, the config registry, direct-IP
// DNS, OAID, device info, the report strategy, the crash monitor, the download notifier). An ad request goes, signed
// and through the SDK's OkHttp client, to the local replacement server, which answers "no ad".
package com.kwad.sdk.core;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.PluginLoaderHelper;
import com.kwad.sdk.core.config.ConfigRegistry;
import com.kwad.sdk.core.config2.ConfigLoader;
import com.kwad.sdk.core.crypto.RequestSigner;
import com.kwad.sdk.core.download.notification.DownloadNotifier;
import com.kwad.sdk.core.info.InfoProviderFactory;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.network.LocalAdServer;
import com.kwad.sdk.core.network.http.HttpRequests;
import com.kwad.sdk.core.oaid.OaidHelper;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.crash.online.monitor.CrashMonitor;
import com.kwad.sdk.ip.direct.HttpDnsIpSelector;
import com.kwad.sdk.report.ConfigListener;
import com.kwad.sdk.report.EnvironmentProvider;
import com.kwad.sdk.report.StrategyManager;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.DeviceIdUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SdkCore {
    /** Config keys of the local replacement server's config answer (this stand-in's own protocol). */
    public static final String KEY_HTTP_DNS = "httpDns";
    public static final String KEY_STRATEGY = "strategy";
    public static final String KEY_CRASH_MONITOR = "crashMonitor";

    private static volatile boolean started;

    private SdkCore() {
    }

    public static boolean isStarted() {
        return started;
    }

    /** Starts the SDK core once; the config fetch runs on the calling thread (the caller picks a worker). */
    public static synchronized boolean start(Context context, String appId) {
        if (started) return true;
        if (context == null) return false;
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        ServiceProvider.init(app, appId, String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager())));
        LogDispatcher.init(false);
        int charset = app.getResources().getIdentifier("ksad_response_charset", "string", app.getPackageName());
        if (charset != 0) HttpRequests.responseCharset = app.getString(charset);
        if (app instanceof Application) ActivityMonitor.getInstance().init((Application) app);
        PluginLoaderHelper.getInstance().setNotifier(new DownloadNotifier());
        try {
            LocalAdServer.start();
        } catch (Exception e) {
            ServiceProvider.reportSdkCaughtException(e);
            return false;
        }
        ConfigRegistry.loadFromPreferences(app);
        applyConfig(fetchConfig());
        OaidHelper.getOaid(app);
        started = true;
        return true;
    }

    /** The config from the (local) ad server; empty when it could not be read. */
    public static JSONObject fetchConfig() {
        com.kwad.sdk.core.network.PluginLoaderHelper r = HttpRequests.doGet(LocalAdServer.getBaseUrl() + LocalAdServer.PATH_CONFIG, null);
        try {
            return r.body == null || r.body.isEmpty() ? new JSONObject() : new JSONObject(r.body);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static void applyConfig(JSONObject config) {
        ServiceProvider.setConfigJson(config.toString());
        ConfigRegistry.applyJson(config);
        ConfigRegistry.saveToPreferences(ServiceProvider.getContext());
        ConfigLoader.loadAsync();
        HttpDnsInfo dns = readHttpDns(config.optJSONObject(KEY_HTTP_DNS));
        if (dns != null) HttpDnsIpSelector.applyHttpDnsInfo(dns);
        JSONObject strategy = config.optJSONObject(KEY_STRATEGY);
        if (strategy != null) StrategyManager.getInstance().init(strategy.toString(), ENVIRONMENT, new ConfigListener() { });
        CrashMonitor.reportAsync(config.optString(KEY_CRASH_MONITOR, ""));
    }

    private static HttpDnsInfo readHttpDns(JSONObject json) {
        if (json == null) return null;
        HttpDnsInfo info = new HttpDnsInfo();
        info.recommendList = ipList(json.optJSONArray("recommend"));
        info.backUpList = ipList(json.optJSONArray("backup"));
        info.otherList = ipList(json.optJSONArray("other"));
        return info;
    }

    private static List<HttpDnsInfo.IpInfo> ipList(JSONArray array) {
        List<HttpDnsInfo.IpInfo> list = new ArrayList<>();
        if (array == null) return list;
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o == null) continue;
            HttpDnsInfo.IpInfo ip = new HttpDnsInfo.IpInfo();
            ip.ip = o.optString("ip");
            ip.weight = o.optInt("weight", 1);
            list.add(ip);
        }
        return list;
    }

    /**
     * Asks the ad server for ads of a position: the request carries the device info and is signed; the answer's
     * result code comes back (the local server answers LocalAdServer.NO_AD_RESULT: no ad). -1 when it failed.
     */
    public static int requestAd(long posId) {
        if (!started) return -1;
        try {
            Context context = ServiceProvider.getContext();
            JSONObject body = new JSONObject();
            body.put("appId", ServiceProvider.getAppId());
            body.put("posId", posId);
            body.put("deviceInfo", InfoProviderFactory.getProvider(true, false).getInfo(context));
            String url = LocalAdServer.getBaseUrl() + LocalAdServer.PATH_AD;
            Map<String, String> headers = new HashMap<>();
            RequestSigner.addSignature(url, headers, body.toString());
            com.kwad.sdk.core.network.PluginLoaderHelper r = HttpRequests.doPost(url, headers, body);
            if (r.body == null) return -1;
            return new JSONObject(r.body).optInt("result", -1);
        } catch (Exception e) {
            ServiceProvider.reportSdkCaughtException(e);
            return -1;
        }
    }

    private static final EnvironmentProvider ENVIRONMENT = new EnvironmentProvider() {
        @Override public String getSdkVersion() { return ServiceProvider.SDK_VERSION; }
        @Override public String getAppId() { return ServiceProvider.getAppId(); }
        @Override public String getAndroidId() { Context c = ServiceProvider.getContext(); return c == null ? "" : DeviceIdUtils.getAndroidId(c); }
        @Override public String getDeviceId() { return DeviceIdUtils.getDeviceId(); }
        @Override public String getImei() { return ""; }
        @Override public String getOaid() { return DeviceIdUtils.getOaid(); }
        @Override public String getReportUrl() { return LocalAdServer.getBaseUrl() + LocalAdServer.PATH_REPORT; }
        @Override public Map<String, String> getRequestHeader() { return new HashMap<>(); }
        @Override public JSONObject getBaseParams() {
            JSONObject o = new JSONObject();
            try {
                o.put("appId", getAppId());
                o.put("sdkVersion", getSdkVersion());
            } catch (Exception ignored) {
            }
            return o;
        }
        @Override public JSONObject getCommonInfo() { return getBaseParams(); }
        @Override public boolean isPlainText() { return true; }
    };
}
