/*
 * Downloads a URL into an OutputStream through an AdHttpProxy chosen on first use and kept in a
 * static field for every later call. The choice depends on AppConfigService: when its HTTP proxy
 * flag is on, HttpProxyProvider supplies the proxy, otherwise a DefaultHttpProxy is built.
 * download wraps the proxy's downloadUrlToStream and turns any exception into a false result, with
 * the message stored in an ErrorHolder.
 */
package com.kwad.sdk.core.network.http;

import com.kwad.sdk.HttpProxyProvider;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.text.codec.StringDecoder;
import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;

import java.io.OutputStream;

public final class ProxyDownloader {
    /**
     * Null until the first download; once set it is never replaced, so later changes to the config
     * flag do not change which proxy is used.
     */
    private static AdHttpProxy proxy;

    public static final class ErrorHolder {
        public String msg;
    }

    /**
     * Reports false when no AppConfigService is registered.
     */
    private static boolean isProxyEnabled() {
        AppConfigService appConfigService = ServiceProvider.get(AppConfigService.class);
        if (appConfigService != null) {
            return appConfigService.isHttpProxyEnabled();
        }
        return false;
    }

    /**
     * Returns true whenever downloadUrlToStream completes without throwing, ignoring its boolean
     * result. errorHolder is only written on failure, so it must be non-null then, and msg may end
     * up null if the exception carries no message.
     */
    public static boolean download(String str, OutputStream outputStream, ErrorHolder errorHolder, long readLimit, boolean headerFlag, AdHttpResponseListener adHttpResponseListener) {
        AdHttpProxy adHttpProxy;
        boolean isProxyEnabled = isProxyEnabled();
        if (proxy != null) {
            adHttpProxy = proxy;
        } else {
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 22), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 218)).append(isProxyEnabled).toString());
            // The proxy is created once and reused for later downloads
            adHttpProxy = isProxyEnabled ? HttpProxyProvider.getHttpProxy() : new com.kwad.sdk.core.network.proxy.DefaultHttpProxy();
            proxy = adHttpProxy;
        }
        if (com.kwad.framework.debug.DebugFlags.isDebug) {
            if (adHttpProxy instanceof com.kwad.sdk.core.network.proxy.ProvidedHttpProxy) {
                LogDispatcher.d(StringDecoder.decode(new byte[]{}, 213), StringDecryptKt.decryptString(new byte[]{}, 245));
            } else {
                LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 80), StringDecryptKt.decryptString(new byte[]{}, 99));
            }
        }
        try {
            LogDispatcher.d(StringDecryptKt.decryptString(new byte[]{}, 166), StringDecryptKt.decryptString(new byte[]{}, 27) + readLimit + StringDecryptKt.decryptString(new byte[]{}, 50) + str);
            adHttpProxy.downloadUrlToStream(str, outputStream, readLimit, headerFlag, adHttpResponseListener);
            return true;
        } catch (Exception e) {
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 8), AppLogger.stackTraceToString(e));
            errorHolder.msg = e.getMessage();
            return false;
        }
    }
}
