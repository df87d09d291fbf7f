/*
 * Loads an offline Tk component and makes it available to the SDK, tracking listeners that want
 * its load result. The static entry point records a start time and starts the inherited loader on
 * the singleton; the loader later hands the loaded component to onCompoLoaded, which initializes
 * it with a callback. On success the component is wrapped in TkCompoAdapter and registered in
 * ComponentRegistry, the initialized flag is set, listeners are notified with status codes and
 * timings, metrics are reported, and availability is probed in the background. initOfflineCompo
 * must run before the callback so the offline load time is measured from a real start.
 */
package com.kwad.components.offline.loader;

import android.content.Context;
import android.os.SystemClock;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.core.offline.api.tk.TkLoadListener;
import com.kwad.components.core.offline.load.OfflineCompoInitializer;
import com.kwad.components.core.offline.load.OfflineCompoLoader;
import com.kwad.components.core.request.RequestExecutor;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.sdk.SdkInitManager;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.config2.ConfigLoader;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.text.StringDecryptKt;

/**
 * 离线 Compo 的管理器
 * 负责 Tk 初始化流程的统一管理
 *
 * @see TkCompoAdapter 负责将离线的 ITkOfflineCompo 转换为 SDK 可用的组件
 * @see OfflineCompoLoader 子类需实现的几个方法
 */

public final class OfflineCompoManager extends OfflineCompoLoader {

    /**
     * Set only by initOfflineCompo; if that never ran, it stays 0 and the offline load time
     * becomes the time since boot.
     */
    private static long initStartTime = 0;
    /**
     * Copy-on-write lets notifyListeners iterate while other threads add or remove listeners
     * without a ConcurrentModificationException.
     */
    private final List<TkLoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Becomes true only after the component's init callback reports success and the adapter is
     * registered; getLoadDuration reads it.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * SDK 初始化时调用
     *
     * @param context 上下文
     */
    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        initStartTime = SystemClock.elapsedRealtime();
        // init is inherited from OfflineCompoLoader, which uses the overridden getters below to
        // locate and load the component.
        getInstance().init(context);
    }

    public static OfflineCompoManager getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final String getTag() {
        return StringDecoder.decode(new byte[] {}, 181);
    }

    @Override
    public final boolean isEnabled() {
        // Whether loading proceeds depends only on ConfigLoader.isValid().
        return ConfigLoader.isValid();
    }

    @Override
    public final String getReportScene() {
        return StringDecryptKt.decryptString(new byte[] {},76);
    }

    @Override
    public final String getPluginId() {
        return StringDecryptKt.decryptString(new byte[] {},16);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecryptKt.decryptString(new byte[] {},125);
    }

    @Override
    public final String getHostUrl() {
        return StringDecryptKt.decryptString(new byte[] {},41);
    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decode(new byte[] {}, 190);
    }

    @Override
    public final String getConfigExtra() {
        return StringDecryptKt.decryptString(new byte[] {},177);
    }

    @Override
    public final String getCompoClassName() {
        return StringDecryptKt.decryptString(new byte[] {},244);
    }

    @Override
    public final void onCompoLoaded(Context context, boolean isOfflineSo, IOfflineCompo offlineCompo) {
        // The loaded component must implement ITkOfflineCompo, or this cast throws
        // ClassCastException.
        initTkCompo(context, isOfflineSo, (ITkOfflineCompo) offlineCompo);
    }

    /**
     * Unregisters a listener added by getLoadDuration; null is ignored, and removing an unknown
     * listener leaves the list unchanged.
     */
    public final void getErrorMsg(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    private void notifyListeners(int soLoadStatus, int offlineSoSource, long soLoadTime, long offlineLoadTime) {
        for (TkLoadListener listener : listeners) {
            // Each listener gets its own try block, so one that throws is reported and the rest
            // are still called.
            try {
                listener.onTkLoadResult(soLoadStatus, offlineSoSource, soLoadTime, offlineLoadTime);
            } catch (Throwable e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    private void initTkCompo(final Context context, final boolean isOfflineSo, final ITkOfflineCompo offlineCompo) {
        final long soLoadStartTime = SystemClock.elapsedRealtime();
        // A duration, not a timestamp. For example, with initStartTime 1000 ms and now 1350 ms, it
        // is 350 ms.
        final long offLoadStartTime = SystemClock.elapsedRealtime() - initStartTime;
        offlineCompo.init(context, new InitParams(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean isSuccess) {
                // Failures in registration or reporting are reported here rather than thrown back
                // into the component's callback.
                try {
                    final TkCompoAdapter adapter = new TkCompoAdapter(offlineCompo);
                    ComponentRegistry.register(TkComponent.class, adapter);
                    initialized.set(true);
                    // Both flags map true to 2 and false to 1. For example, isSuccess false with
                    // isOfflineSo true gives status 1 and source 2.
                    final int soLoadStatus = isSuccess ? 2 : 1;
                    final int offlineSoSource = isOfflineSo ? 2 : 1;
                    notifyListeners(
                            soLoadStatus,
                            offlineSoSource,
                            SystemClock.elapsedRealtime() - soLoadStartTime,
                            offLoadStartTime);

                    // The so load time is read again here, so it can be slightly larger than the
                    // value passed to the listeners.
                    TkLoggerReporter.get().reportTKSOLoad(
                            StringDecoder.decode(new byte[] {}, 142),
                            new TKDownloadMsg()
                                    .setDownloadState(3)
                                    .setOfflineLoadTime(offLoadStartTime)
                                    .setSoLoadTime(SystemClock.elapsedRealtime() - soLoadStartTime)
                                    .setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitManager.getInstance().getInitStartTime())
                                    .setThreadPoolCoreSize(PluginManager2.getInstance().getSettings().getThreadPoolCoreSize())
                                    .setOfflineSource(offlineSoSource)
                                    .setSoSource(soLoadStatus)
                                    .toJson());
                    reportVersion();
                    // The availability check runs on RequestExecutor instead of the callback
                    // thread, and its result is discarded.
                    RequestExecutor.submit(new Runnable() {
                        @Override
                        public void run() {
                            adapter.isAvailable();
                        }
                    });
                } catch (Throwable tr) {
                    ServiceProvider.reportSdkCaughtException(tr);
                }
            }

            @Override
            public final void onError(int code) {
                // On error only the code is reported: initialized stays false and no listener is
                // notified.
                reportLoadError(code);
            }
        });
    }

    /**
     * Registers a listener for future results. If initialization already finished, it is first
     * called once with fixed values (1, 1, 0, 0).
     */
    public final void getLoadDuration(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        try {
            if (initialized.get()) {
                listener.onTkLoadResult(1, 1, 0L, 0L);
            }
            listeners.add(listener);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    private OfflineCompoManager() {
    }

    /**
     * The holder class creates INSTANCE on first use, and JVM class initialization makes that
     * creation thread-safe.
     */
    public static final class InstanceHolder {
        private static final OfflineCompoManager INSTANCE = new OfflineCompoManager();

        public static OfflineCompoManager getInstance() {
            return INSTANCE;
        }
    }

}
