// Stand-in for the Kuaishou ad SDK's ServiceProvider (not served by any registry): the SDK's service registry. init() records the app's
// context, app id and the remote config; every service interface the SDK asks for answers with its defaults
// unless a real one was put in.
package com.kwad.sdk.service;

import android.content.Context;

import com.kwad.sdk.core.log.LogDispatcher;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
public final class ServiceProvider {
    public static final String SDK_VERSION = "3.3.0";
    public static final int SDK_VERSION_CODE = 3030000;

    private static volatile Context context;
    private static volatile String appId = "";
    private static volatile String appName = "";
    private static volatile String configJson = "";
    private static volatile Throwable lastCaught;
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    static {
        SERVICES.put(com.kwad.sdk.service.api.ConfigService.class, new com.kwad.sdk.service.api.ConfigService() { });
        SERVICES.put(com.kwad.sdk.service.api.AppConfigService.class, new com.kwad.sdk.service.api.AppConfigService() { });
        SERVICES.put(com.kwad.sdk.service.module.ConfigService.class, new com.kwad.sdk.service.module.ConfigService() { });
        SERVICES.put(com.kwad.sdk.service.module.AppConfigService.class, new com.kwad.sdk.service.module.AppConfigService() { });
        SERVICES.put(com.kwad.sdk.service.config.ConfigService.class, new com.kwad.sdk.service.config.ConfigService() { });
        SERVICES.put(com.kwad.sdk.service.api.ExceptionReporter.class, new com.kwad.sdk.service.api.ExceptionReporter() { });
        SERVICES.put(com.kwad.sdk.service.api.FileCacheService.class, new com.kwad.sdk.service.api.FileCacheService() { });
        SERVICES.put(com.kwad.sdk.service.a.h.class, new com.kwad.sdk.service.a.h() { });
        SERVICES.put(com.kwad.sdk.core.network.ReportService.class, new com.kwad.sdk.core.network.ReportService() { });
    }

    private ServiceProvider() {
    }

    public static void init(Context appContext, String id, String name) {
        context = appContext == null ? null : appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        appId = id == null ? "" : id;
        appName = name == null ? "" : name;
    }

    public static boolean isStarted() { return context != null; }

    public static <T> T get(Class<T> type) { return (T) SERVICES.get(type); }

    public static <T> void put(Class<T> type, T service) { SERVICES.put(type, service); }

    public static Context getContext() { return context; }
    public static Context getAppContext() { return context; }
    public static String getAppId() { return appId; }
    public static String getAppName() { return appName; }

    public static void setConfigJson(String json) { configJson = json == null ? "" : json; }
    public static String getConfigJson() { return configJson; }

    /** The remote config as JSON (empty when there is none). */
    public static JSONObject getConfig() {
        try {
            return configJson.isEmpty() ? new JSONObject() : new JSONObject(configJson);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** An error the SDK caught: logged, never thrown on. */
    public static void reportSdkCaughtException(Throwable e) {
        lastCaught = e;
        if (e != null) LogDispatcher.printStackTraceOnly(e);
    }

    public static Throwable getLastCaught() { return lastCaught; }
    // members the ad components call
    public static java.lang.Object getApiVersion() { return null; }
    public static java.lang.Object getApiVersionCode() { return null; }
    public static boolean getDiagnosticFlag() { return false; }
    public static boolean isContextWrapEnabled() { return false; }
}
