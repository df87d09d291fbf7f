// Stand-in for the Kuaishou ad SDK's ServiceProvider (not served by any registry): members the SDK's in-tree components call; answers as a network with nothing to show.
package com.kwad.sdk.service;

public class ServiceProvider {
    public static android.content.Context getContext() { return null; }
    public static void reportSdkCaughtException(org.json.JSONException p0) { }
    public static void reportSdkCaughtException(java.lang.Throwable p0) { }
    public static android.content.Context getAppContext() { return null; }
    public static void reportSdkCaughtException(java.lang.RuntimeException p0) { }
    public static java.lang.Object getApiVersion() { return null; }
    public static java.lang.Object getApiVersionCode() { return null; }
    public static boolean getDiagnosticFlag() { return false; }
    public static boolean isContextWrapEnabled() { return false; }
    public static <T> T get(java.lang.Class<T> p0) { return null; }
}
