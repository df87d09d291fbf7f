/*
 * Hands out lazily created shared providers, one for device info and one for app info, each kept
 * in a static field and reused on later calls. Every call resets the prefix flag on the returned
 * instance. Calls are debug-logged with their arguments and the chosen provider.
 */
package com.kwad.sdk.core.info;

import com.kwad.sdk.core.log.LogDispatcher;
import com.text.codec.StringDecoder;

import static app.crypto.text.StringDecryptKt.decryptString;

public final class InfoProviderFactory {

    private static InfoProvider deviceProvider;
    private static InfoProvider appProvider;

    public static InfoProvider getProvider(boolean forDevice, boolean prefixEnabled) {
        InfoProvider infoProvider;
        LogDispatcher.d(StringDecoder.decode(new byte[0], 215), new StringBuilder(decryptString(new byte[0], 7)).append(forDevice).append(decryptString(new byte[0], 177)).append(prefixEnabled).toString());
        if (forDevice) {
            if (deviceProvider == null) {
                deviceProvider = new DeviceInfoProvider();
            }
            infoProvider = deviceProvider;
        } else {
            if (appProvider == null) {
                appProvider = new AppInfoProvider();
            }
            infoProvider = appProvider;
        }
        // Applied to the shared instance, so the most recent call's flag holds for every caller
        // that holds it.
        infoProvider.setPrefixEnabled(prefixEnabled);
        LogDispatcher.d(StringDecoder.decode(new byte[0], 174), new StringBuilder(decryptString(new byte[0], 155)).append(infoProvider).toString());
        return infoProvider;
    }
}
