// Stand-in for the Kuaishou ad SDK's ConfigService (not served by any registry): the host/app settings the SDK reads. Every answer is a
// default that the SDK's start (ServiceProvider.init) and its config fill in.
package com.kwad.sdk.service.api;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

public interface ConfigService {
    default Context getContext() { return ServiceProvider.getContext(); }
    default String getAppId() { return ServiceProvider.getAppId(); }
    default String getAppName() { return ServiceProvider.getAppName(); }
    default String getApiVersion() { return ServiceProvider.SDK_VERSION; }
    default int getApiVersionCode() { return ServiceProvider.SDK_VERSION_CODE; }
    default boolean getDiagnosticFlag() { return false; }
    default boolean isContextWrapEnabled() { return false; }
    default boolean isGlobalConfigEnabled() { return false; }
    default boolean isEnabled() { return ServiceProvider.isStarted(); }
    default boolean isAdTrackingEnabled() { return false; }
    default boolean isAdBrowseDisabled() { return false; }
}
