/*
 * Loads a pluggable component class either from the host's own class loader or through a
 * downloaded plugin, creates it by reflection and hands it to the subclass through onCompoLoaded.
 * init is the entry point. When the loader is enabled it records the start time and begins
 * loading; when it is disabled it removes the plugin instead. During a plugin load, listener
 * callbacks report each stage with the time since init. Those callbacks share the errorMsg field,
 * which onStart and onUseInstalled set and later reports and onLoaded read, so durations and
 * extras only make sense after init has run.
 */
package com.kwad.components.core.offline.load;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.SdkFlags;
import com.kwad.components.core.commerciallog.CommercialLogger;
import com.kwad.components.core.commerciallog.ExtraCommercialLogger;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.library.solder.manager.SolderManager;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;
import com.string.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public abstract class OfflineCompoLoader<T extends IOfflineCompo<?>> {
    /**
     * Set only by init on the enabled path. Until then it is 0, so getDuration returns the time
     * since device boot.
     */
    private long startTime;
    /**
     * Shared across callbacks and then passed as the extra field of most reports. onStart sets it
     * by load source, onUseInstalled overwrites it, and onLoaded compares it to pick the
     * isPluginLoad flag.
     */
    private String errorMsg = "";

    public abstract boolean isEnabled();

    public abstract String getReportScene();

    public abstract String getTag();

    public abstract String getPluginId();

    public abstract String getPluginVersion();

    public abstract String getHostUrl();

    public abstract String getPluginName();

    public abstract String getConfigExtra();

    public abstract String getCompoClassName();

    public abstract void onCompoLoaded(Context context, boolean isPluginLoad, T compo);

    private long getDuration() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    /**
     * Builds the plugin request with update checks off and the host URL resolved through
     * IdcManager. Missing fields do not stop the load: they are reported with code 6001, but the
     * request is still returned and used.
     */
    private PluginRequest createLoadConfig() {
        PluginRequest build = new PluginRequest();
        build.pluginId = getPluginId();
        build.enable = true;
        build.checkUpdate = false;
        build.hostUrl = IdcManager.getInstance().resolveUrl(getHostUrl());
        build.version = getPluginVersion();
        build.pluginName = getPluginName();
        // Plugin type and the forced flag are filled in only when this global flag is on;
        // otherwise they keep the request's defaults.
        if (SdkFlags.forcePluginType) {
            build.pluginType = getConfigExtra();
            build.forced = true;
        }
        // The check calls the getters again and tests the raw host URL, not the resolved one
        // stored in the request.
        if (TextUtils.isEmpty(getPluginName()) || TextUtils.isEmpty(getPluginId()) || TextUtils.isEmpty(getPluginVersion()) || TextUtils.isEmpty(getHostUrl())) {
            CommercialLogger.reportDetailed(getReportScene(), getDuration(), 6001, StringDecryptKt.decryptString(new byte[]{}, 121), this.errorMsg);
        }
        return build;
    }

    /**
     * Final so subclasses cannot skip the timing and reporting. Any Throwable from either path is
     * caught here and reported, so init never throws to its caller.
     */
    public final void init(Context applicationContext) {
        try {
            if (isEnabled()) {
                // The start time is recorded before the first report, so that report carries a
                // duration close to zero.
                this.startTime = SystemClock.elapsedRealtime();
                CommercialLogger.reportEvent(getReportScene(), getDuration());
                LogDispatcher.d(getTag(), StringDecryptKt.decryptString(new byte[]{}, 136));
                startPluginLoad(applicationContext);
                return;
            }
            // Failures from removing the plugin are swallowed by this inner catch and never reach
            // the outer exception report.
            try {
                LogDispatcher.d(getTag(), StringDecoder.decode(new byte[]{}, 65));
                SolderManager.removePlugin(applicationContext, getPluginId());
            } catch (Throwable ignored) {
                // Failures while removing a disabled plugin are ignored.
            }
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    private void startPluginLoad(Context applicationContext) {
        // Load the compo from the host class loader instead of the plugin.
        if (SdkFlags.loadFromHostClassLoader) {
            LogDispatcher.d(getTag(), StringDecryptKt.decryptString(new byte[]{}, 170));
            loadCompoFromClassLoader(applicationContext, false, getClass().getClassLoader());
            return;
        }
        PluginRequest createLoadConfig = createLoadConfig();
        LogDispatcher.d(getTag(), new StringBuilder(StringDecoder.decode(new byte[]{}, 101)).append(createLoadConfig).toString());
        SolderManager.loadPlugin(applicationContext, createLoadConfig, new SimplePluginListener<PluginTask, Plugin2>() {
            // Written in onStart and read in onFinish, so the stage time it gives covers only the
            // span between those two callbacks.
            public long startElapsed;

            @Override
            public void onLoaded(PluginTask task, Plugin2 plugin) {
                super.onLoaded(task, plugin);
                boolean isInnerPluginLoad = false;
                LogDispatcher.d(OfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 210));
                CommercialLogger.reportWithMessage(OfflineCompoLoader.this.getReportScene(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.errorMsg);
                OfflineCompoLoader offlineCompoLoader = OfflineCompoLoader.this;
                Context context = applicationContext;
                // isInnerPluginLoad becomes true whenever errorMsg differs from the decoded
                // constant. Because onUseInstalled overwrites errorMsg, using an installed copy
                // changes this outcome.
                if (!StringDecoder.decode(new byte[]{}, 234).equals(OfflineCompoLoader.this.errorMsg)) {
                    isInnerPluginLoad = true;
                }
                offlineCompoLoader.loadCompoFromClassLoader(context, isInnerPluginLoad, plugin.getPluginClassLoader());
            }

            @Override
            public void onFailed(PluginTask task, PluginError pluginError) {
                super.onFailed(task, pluginError);
                // The extra detailed event is sent only when the task state equals 1. The detailed
                // report below is sent on every failure.
                if (task.getState() == 1) {
                    ExtraCommercialLogger.reportDetailedEvent(OfflineCompoLoader.this.getReportScene(), OfflineCompoLoader.this.getDuration(), pluginError.getCode(), OfflineCompoLoader.this.errorMsg, pluginError.getMessage());
                }
                CommercialLogger.reportDetailed(OfflineCompoLoader.this.getReportScene(), OfflineCompoLoader.this.getDuration(), pluginError.getCode(), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 170)).append(pluginError.getMessage()).toString(), OfflineCompoLoader.this.errorMsg);
                LogDispatcher.d(OfflineCompoLoader.this.getTag(), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 58)).append(pluginError).toString());
            }

            @Override
            public void onPreLoad(PluginTask task) {
                super.onPreLoad(task);
                LogDispatcher.d(OfflineCompoLoader.this.getTag(), StringDecryptKt.decryptString(new byte[]{}, 39));
                CommercialLogger.reportStringValue(OfflineCompoLoader.this.getReportScene(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.errorMsg);
            }

            @Override
            public void onCanceled(PluginTask task) {
                super.onCanceled(task);
                LogDispatcher.d(OfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 179));
                CommercialLogger.reportTextValue(OfflineCompoLoader.this.getReportScene(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.errorMsg);
            }

            @Override
            public void onUseInstalled(PluginTask task) {
                super.onUseInstalled(task);
                LogDispatcher.d(OfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 238));
                // This overwrites the value onStart chose, so later onLoaded and onFinish reports
                // carry this marker instead.
                OfflineCompoLoader.this.errorMsg = StringDecoder.decode(new byte[]{}, 218);
                CommercialLogger.reportIntValue(OfflineCompoLoader.this.getReportScene(), OfflineCompoLoader.this.getDuration(), task.getStorage().getSettings().getVersionCode());
            }

            @Override
            public void onFinish(PluginTask task) {
                super.onFinish(task);
                LogDispatcher.d(OfflineCompoLoader.this.getTag(), StringDecryptKt.decryptString(new byte[]{}, 196));
                // Measured from onStart, unlike getDuration, which runs from init. For example,
                // with init at 1000 ms, onStart at 1200 and onFinish at 1500, the duration is 500
                // and this value is 300.
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.startElapsed;
                ExtraCommercialLogger.reportTimedEvent(OfflineCompoLoader.this.getReportScene(), OfflineCompoLoader.this.getDuration(), elapsedRealtime, OfflineCompoLoader.this.errorMsg);
            }

            @Override
            public void onStart(PluginTask task) {
                super.onStart(task);
                this.startElapsed = SystemClock.elapsedRealtime();
                // The two load sources get different markers, and later reports use the marker to
                // tell them apart.
                OfflineCompoLoader.this.errorMsg = task.isRemoteLoad() ? StringDecryptKt.decryptString(new byte[]{}, 38) : StringDecoder.decode(new byte[]{}, 124);
                LogDispatcher.d(OfflineCompoLoader.this.getTag(), StringDecryptKt.decryptString(new byte[]{}, 52));
                ExtraCommercialLogger.reportTextEvent(OfflineCompoLoader.this.getReportScene(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.errorMsg);
            }
        });
    }

    /**
     * Public so callers can report a failure with their own numeric reason. The reason is appended
     * to the message under code 5001, with the time since init.
     */
    public final void reportLoadError(int i) {
        LogDispatcher.d(getTag(), new StringBuilder(StringDecoder.decode(new byte[]{}, 168)).append(getDuration()).toString());
        CommercialLogger.reportDetailed(getReportScene(), getDuration(), 5001, new StringBuilder(StringDecoder.decode(new byte[]{}, 111)).append(i).toString(), this.errorMsg);
    }

    /**
     * Creates the class through its no-arg constructor. Any Throwable is reported as code 4005 and
     * logged, and onCompoLoaded is then not called: a missing class, a constructor failure, a
     * class that is not an IOfflineCompo, or an exception thrown by onCompoLoaded itself. The cast
     * to T is unchecked, so a wrong type argument shows up only where the subclass uses the
     * object.
     */
    private void loadCompoFromClassLoader(Context context, boolean isPluginLoad, ClassLoader classLoader) {
        // The elapsed report is sent before the class is loaded, so its time covers fetching the
        // plugin but not creating the instance.
        reportElapsed();
        String compoClassName = getCompoClassName();
        try {
            IOfflineCompo offlineCompo = (IOfflineCompo) classLoader.loadClass(compoClassName).newInstance();
            LogDispatcher.d(getTag(), new StringBuilder(StringDecoder.decode(new byte[]{}, 111)).append(offlineCompo.getClass().getName()).append(StringDecoder.decode(new byte[]{}, 189)).append(isPluginLoad).append(StringDecryptKt.decryptString(new byte[]{}, 27)).append(classLoader).toString());
            onCompoLoaded(context, isPluginLoad, (T) offlineCompo);
        } catch (Throwable th) {
            CommercialLogger.reportDetailed(getReportScene(), getDuration(), 4005, StringDecoder.decode(new byte[]{}, 246), this.errorMsg);
            LogDispatcher.e(getTag(), new StringBuilder(StringDecoder.decode(new byte[]{}, 150)).append(compoClassName).toString(), th);
        }
    }

    private void reportElapsed() {
        LogDispatcher.d(getTag(), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 214)).append(getDuration()).toString());
        CommercialLogger.reportFlag(getReportScene(), getDuration());
    }

    /**
     * Reads the version code from the PluginManager2 singleton's settings rather than from a
     * particular task, and reports it with the time since init.
     */
    public final void reportVersion() {
        LogDispatcher.d(getTag(), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 92)).append(getDuration()).toString());
        int versionCode = PluginManager2.getInstance().getSettings().getVersionCode();
        CommercialLogger.reportCountValue(getReportScene(), getDuration(), versionCode);
    }
}
