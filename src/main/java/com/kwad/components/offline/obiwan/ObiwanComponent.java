/*
 * Loads the obiwan plugin through OfflineCompoLoader and, after a successful init, wraps it in an
 * ObiwanConfigAdapter that is registered as ObiwanApi and also feeds a log reporter into
 * LogDispatcher. The single instance is created lazily by the holder class; initialize forwards
 * the context to the inherited init, and the base class later hands the loaded component to
 * onCompoLoaded. A config listener added after this setup keeps the logger and the adapter's
 * settings in step with later SDK config loads, both fresh and from cache.
 */
package com.kwad.components.offline.obiwan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.obiwan.ObiwanApi;
import com.kwad.components.core.offline.load.OfflineCompoInitInvoker;
import com.kwad.components.core.offline.load.OfflineCompoLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentsRegistry;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class ObiwanComponent extends OfflineCompoLoader {

    // Holds the single instance
    public static final class ObiwanHolder {

        /**
         * Created once, on first access to the holder class.
         */
        private static final ObiwanComponent INSTANCE = new ObiwanComponent();

        public static ObiwanComponent getInstance() {
            return INSTANCE;
        }
    }

    private ObiwanComponent() {}

    @InvokeBy(invokerClass = OfflineCompoInitInvoker.class, methodId = "initOC")
    public static void initialize(Context context) {
        getInstance().init(context);
    }

    private static ObiwanComponent getInstance() {
        return ObiwanHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean isWaitLoadResult, IOfflineCompo compo) {
        // The cast requires the loaded component to implement IObiwanOfflineCompo; any other type
        // throws ClassCastException.
        initPlayer(context, (IObiwanOfflineCompo) compo);
    }

    @Override
    public final String getTag() {
        return StringDecryptKt.decryptString(new byte[]{}, 91);
    }

    @Override
    public final boolean isEnabled() {
        // Unlike the player component there is no API-level check; only the remote flag decides
        // whether loading happens.
        return ConfigManager.getBoolValue(SdkConfig.obiwanEnabled).booleanValue();
    }

    @Override
    public final String getReportScene() {
        return StringDecryptKt.decryptString(new byte[]{}, 7);
    }

    @Override
    public final String getPluginId() {
        return StringDecoder.decode(new byte[]{}, 101);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 125);
    }

    @Override
    public final String getHostUrl() {
        return StringDecoder.decode(new byte[]{}, 51);
    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decode(new byte[]{}, 63);
    }

    @Override
    public final String getConfigExtra() {
        return StringDecoder.decode(new byte[]{}, 237);
    }

    @Override
    public final String getCompoClassName() {
        return StringDecryptKt.decryptString(new byte[]{}, 65);
    }

    private void initPlayer(Context context, final IObiwanOfflineCompo compo) {
        compo.init(context, new ObiwanInitConfig(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean isSoLoadSuccess) {
                try {
                    // The same adapter instance is registered, supplies the log for the reporter
                    // and is captured by the listener below, so later config updates act on the
                    // registered object.
                    final ObiwanConfigAdapter adapter = new ObiwanConfigAdapter(compo);
                    ComponentsRegistry.register(ObiwanApi.class, adapter);
                    LogDispatcher.addLogger(new ObiwanLogReporter(adapter.getLog()));
                    ObiwanComponent.this.reportVersion();
                    // Re-applies the log reporter and adapter configs whenever the SDK config is reloaded
                    ConfigRequestManager.addListener(new ConfigRequestManager.ConfigListener() {
                        @Override
                        public final void onConfigLoaded(@NonNull SdkConfigData config) {
                            updateConfigs();
                        }

                        @Override
                        public final void onCacheLoaded() {
                            updateConfigs();
                        }

                        private void updateConfigs() {
                            // Here the flag is read through isConfigEnabled rather than
                            // getBoolValue as in isEnabled; when it is off, null is passed instead
                            // of a new reporter.
                            LogDispatcher.addLogger(ConfigManager.isConfigEnabled(SdkConfig.obiwanEnabled)
                                ? new ObiwanLogReporter(adapter.getLog()) : null);
                            adapter.updateConfigs();
                        }
                    });
                } catch (Throwable throwable) {
                    ServiceProvider.reportSdkCaughtException(throwable);
                }
            }

            @Override
            public final void onError(int loadThrowTag) {
                // On a failed load only the error tag is reported; no adapter, logger or listener
                // is set up.
                ObiwanComponent.this.reportLoadError(loadThrowTag);
            }
        });
    }
}
