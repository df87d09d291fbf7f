/*
 * Builds a short application description by joining the package name and the app version, each
 * after a fixed separator string. The prefix toggle has no effect here, and both getPrefix and
 * getUserAgent return empty strings.
 */
package com.kwad.sdk.core.info;

import android.content.Context;

import com.kwad.sdk.utils.DeviceUtils;

import static app.crypto.text.StringDecryptKt.decryptString;

public final class AppInfoProvider implements InfoProvider {
    @Override // com.kwad.sdk.core.info.InfoProvider
    public final String getInfo(Context context) {
        // The separators are added on every call, so the result is recomputed each time.
        StringBuilder sb = new StringBuilder(decryptString(new byte[0], 206));
        sb.append(context.getPackageName());
        sb.append(decryptString(new byte[0], 112));
        sb.append(DeviceUtils.getAppVersion(context));
        return sb.toString();
    }

    @Override // com.kwad.sdk.core.info.InfoProvider
    public final void setPrefixEnabled(boolean enabled) {
    }

    @Override // com.kwad.sdk.core.info.InfoProvider
    public final String getPrefix() {
        return "";
    }

    @Override // com.kwad.sdk.core.info.InfoProvider
    public final String getUserAgent(Context context) {
        return "";
    }
}
