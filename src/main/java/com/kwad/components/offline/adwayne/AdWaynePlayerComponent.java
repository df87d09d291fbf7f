/*
 * Loads an optional player plugin through the OfflineCompoLoader base and, once the plugin reports
 * a successful init, exposes it to the SDK as AdWaynePlayerApi. initialize passes the context to
 * the inherited init on the single instance, and the base class later hands the loaded component
 * to onCompoLoaded. isEnabled gates loading on the API level and two remote config values.
 */
package com.kwad.components.offline.adwayne;

import android.content.Context;
import android.os.Build;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.adwayne.AdWaynePlayerApi;
import com.kwad.components.core.offline.load.OfflineCompoInitInvoker;
import com.kwad.components.core.offline.load.OfflineCompoLoader;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentsRegistry;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class AdWaynePlayerComponent extends OfflineCompoLoader {

    // Holds the single instance
    public static final class AdWaynePlayerHolder {

        /**
         * Built when the holder class is first loaded, on the first getInstance call, so creation
         * is lazy and happens once without explicit locking.
         */
        private static final AdWaynePlayerComponent INSTANCE = new AdWaynePlayerComponent();

        public static AdWaynePlayerComponent getInstance() {
            return INSTANCE;
        }
    }

    private AdWaynePlayerComponent() {}

    @InvokeBy(invokerClass = OfflineCompoInitInvoker.class, methodId = "initOC")
    public static void initialize(Context context) {
        getInstance().init(context);
    }

    private static AdWaynePlayerComponent getInstance() {
        return AdWaynePlayerHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean isWaitLoadResult, IOfflineCompo compo) {
        // The cast requires the loaded component to implement IAdWaynePlayerOfflineCompo; any
        // other type throws ClassCastException here.
        initPlayer(context, (IAdWaynePlayerOfflineCompo) compo);
    }

    @Override
    public final String getTag() {
        return StringDecoder.decode(new byte[]{}, 85);
    }

    @Override
    public final boolean isEnabled() {
        final int minVersionSetting = ConfigManager.getIntValue(SdkConfig.adWaynePlayerMinSdk);
        // All three conditions must hold: API level at least 18, API level at least the configured
        // minimum, and the enabled flag set. Example: on API 21 with a configured minimum of 23
        // the second check fails and false is returned whatever the flag says.
        return Build.VERSION.SDK_INT >= 18
                && Build.VERSION.SDK_INT >= minVersionSetting
                && ConfigManager.getBoolValue(SdkConfig.adWaynePlayerEnabled).booleanValue();
    }

    @Override
    public final String getReportScene() {
        return StringDecoder.decode(new byte[]{}, 117);
    }

    @Override
    public final String getPluginId() {
        return StringDecoder.decode(new byte[]{}, 121);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecryptKt.decryptString(new byte[]{}, 254);
    }

    @Override
    public final String getHostUrl() {
        return StringDecoder.decode(new byte[]{}, 101);
    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decode(new byte[]{}, 71);
    }

    @Override
    public final String getConfigExtra() {
        return StringDecryptKt.decryptString(new byte[]{}, 50);
    }

    @Override
    public final String getCompoClassName() {
        return StringDecoder.decode(new byte[]{}, 115);
    }

    private void initPlayer(Context context, final IAdWaynePlayerOfflineCompo compo) {
        compo.init(context, new AdWaynePlayerInitConfig(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean isSoLoadSuccess) {
                try {
                    // Registering first means a failure here skips reportVersion; any Throwable
                    // goes to reportSdkCaughtException rather than out of the callback.
                    ComponentsRegistry.register(AdWaynePlayerApi.class, new AdWaynePlayerAdapter(compo));
                    AdWaynePlayerComponent.this.reportVersion();
                } catch (Throwable throwable) {
                    ServiceProvider.reportSdkCaughtException(throwable);
                }
            }

            @Override
            public final void onError(int loadThrowTag) {
                // On a failed load only the error tag is forwarded to the base class; this path
                // registers nothing.
                AdWaynePlayerComponent.this.reportLoadError(loadThrowTag);
            }
        });
    }
}
