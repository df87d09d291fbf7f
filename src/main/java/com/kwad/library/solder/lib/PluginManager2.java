/*
 * Builds a plugin loading setup once, from an optional static PluginConfig, and offers loading,
 * lookup and removal of plugins through one process-wide instance. init puts together an
 * Environment2 (retry count, async flag, a small thread pool), a DefaultInstaller, a
 * PluginInstaller and a PluginUpdateHandler whose download hook forwards to the config, and hands
 * them all to a DefaultPluginManager. getPlugin, loadPlugin and removePlugin each call init before
 * they touch the loader, while getSettings throws until init has run. setConfig only takes effect
 * if it is called before the first init, because the config is read there and nowhere later.
 * Threads the pool creates are recorded in a static map that containsThreadName looks up.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.text.StringDecryptKt;
import app.log.AppLogger;
import com.kwad.library.solder.lib.ext.Callback;
import com.kwad.library.solder.lib.ext.Environment2;
import com.kwad.library.solder.lib.ext.Listener;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.PluginUpdater;
import com.kwad.sdk.utils.IoUtils;
import com.strings.codec.StringDecoder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 插件管理入口：负责初始化加载环境，加载、查询和移除插件
 */
public final class PluginManager2 {

    /**
     * Created lazily by getInstance under double-checked locking; volatile so other threads see a
     * fully built object.
     */
    private static volatile PluginManager2 instance;

    /**
     * Keyed by thread name, shared by every pool this class creates; the value is always 1, so
     * only the keys matter.
     */
    private static Map<String, Integer> threadNames = new ConcurrentHashMap<>(8);

    /**
     * Set only by init, so it stays null until the first init call completes.
     */
    private DefaultPluginManager loader;

    /**
     * Static and read inside init and the download listener; when null, init uses 1 retry,
     * synchronous mode and a core size of 0.
     */
    @Nullable
    private static PluginConfig config;
    /**
     * Checked without the lock as a fast path by getPlugin, removePlugin and getSettings, and
     * again inside the synchronized init.
     */
    private volatile boolean mHasInit = false;

    private PluginManager2() {
    }

    /**
     * Static accessor the removal Runnable uses to reach the loader of the enclosing instance.
     */
    public static DefaultPluginManager getLoader(PluginManager2 manager) {
        return manager.loader;
    }

    /**
     * 是否包含由插件线程池创建的线程名称
     *
     * @param threadName 线程名称
     */
    public static boolean containsThreadName(String threadName) {
        boolean isContains = false;
        // Any exception during the lookup is swallowed, so the method answers false rather than
        // throwing.
        try {
            if (threadNames != null) {
                isContains = threadNames.containsKey(threadName);
            }
        } catch (Throwable e) {
        }

        return isContains;
    }

    /**
     * 创建线程池
     *
     * @param coreSize 核心线程数
     */
    private static ExecutorService createExecutor(int coreSize) {
        // The maximum is fixed at 3, so a coreSize above 3 makes this constructor throw
        // IllegalArgumentException. Because the queue is unbounded, the pool never grows past its
        // core size. With a core size of 0 it still starts a single worker when a task arrives.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(coreSize, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger poolNumber = new AtomicInteger(1);

                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        try {
                            // The suffix is computed again for every new thread, and a failure
                            // here is logged while the thread is still returned.
                            String suffix = "" + StringDecoder.decode(new byte[]{}, 33);
                            String threadName = thread.getName();
                            thread.setName(threadName + suffix);
                            // The key stored is the name the thread had before the suffix was
                            // appended on the line above.
                            getThreadNames().put(threadName, 1);

                        } catch (Throwable e) {
                            SolderLog.logInfo(StringDecoder.decode(new byte[]{}, 66), AppLogger.stackTraceToString(e));
                        }
                        return thread;
                    }
                });


        return executor;
    }


    /**
     * Synchronized together with the mHasInit check, so concurrent first calls build only one
     * loader. Later calls return at once even if setConfig has changed the config in the meantime.
     */
    private synchronized void init(Context context) {
        if (mHasInit) {
            return;
        }
        Environment2 settings = new Environment2.Builder()
                .setName(StringDecryptKt.decryptString(new byte[]{0x54, 0x53, 0x4a, 0x45, 0x4a, 0x55, 0x67, 0x45, 0x0a}, 0x5f))
                .setMaxRetries(config != null ? config.getMaxRetryCount() : 1)
                .setEnabled(false)
                .setAsync(config != null && config.isAsync())
                .setExecutor(createExecutor(config != null ? config.getCorePoolSize() : 0))
                .setCorePoolSize(config != null ? config.getCorePoolSize() : 0)
                .build();
        DefaultInstaller storage = new DefaultInstaller(context);
        PluginInstaller installer = new PluginInstaller(context, settings);
        PluginUpdater updater = new PluginUpdateHandler(context);
        updater.setListener(new PluginUpdater.UpdateListener() {

            @Override
            public void installPlugin(PluginTask task, File resourceFile) throws PluginError.UpdateError {
                if (config != null) {
                    try {
                        config.onDownloaded(task.getDownloadUrl(), resourceFile);
                    } catch (Throwable e) {
                        config.onDownloadError(task.getDownloadUrl(), e);
                        throw new PluginError.UpdateError(e.getMessage(), 2010);
                    }
                }
            }
        });
        loader = new DefaultPluginManager(storage, updater, installer, settings, new Listener());

        mHasInit = true;
    }

    public static PluginManager2 getInstance() {
        if (instance == null) {
            synchronized (PluginManager2.class) {
                if (instance == null) {
                    instance = new PluginManager2();
                }
            }
        }
        return instance;
    }

    public static Map getThreadNames() {
        return threadNames;
    }

    public static PluginConfig getConfig() {
        return config;
    }

    /**
     * 查询已安装的插件
     *
     * @param id: 插件id
     * @return Plugin对象
     */
    @Nullable
    public final Plugin2 getPlugin(Context context, String id) {
        if (!mHasInit && context != null) {
            init(context);
        }
        return loader != null ? loader.getInstaller().getLoadedPlugin(id) : null;
    }

    /**
     * 加载插件
     *
     * @param context  context
     * @param pluginId 插件加载任务
     * @param callback 回调
     */
    public final <P extends Plugin2, R extends PluginTask<P>> void loadPlugin(Context context, @NonNull R pluginId, Callback<P, R> callback) {
        init(context);
        // Copied from the environment, which took it from config.getMaxRetryCount() or defaulted
        // to 1. setMaxRetries ignores values of 0 or less.
        pluginId.setMaxRetries(loader.getEnvironment().getRetryCount());
        pluginId.setCallback(new CallbackAdapter<P, R>(callback, new Callback.Default<>()) {
            @Override
            public void onError(final R task, PluginError error) {
                // The caller's callback hears about every failed attempt first, and only then is
                // the retry decided.
                super.onError(task, error);
                SolderLog.logInfo(StringDecoder.decode(new byte[]{}, 119)
                        , new StringBuilder(StringDecoder.decode(new byte[]{}, 230))
                                .append(error.getCode())
                                .append(StringDecryptKt.decryptString(new byte[]{}, 159))
                                .append(error.getMessage()).toString());
                // The task is cancelled in the loader before the delayed restart, and retry()
                // resets its state to -1 afterwards.
                loader.cancelTask(task);
                boolean shouldRetryImmediately = task.getError() instanceof PluginError.UpdateError;//更新出错时延迟1秒再重试，否则立即重试
                // An UpdateError delays the restart by 1000 ms; any other error schedules it with
                // 0 ms. Example with maxRetries 1: the first error makes retryCount 1, so it
                // restarts; the second makes it 2, which exceeds 1, so it stops.
                IoUtils.runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        if (task.retry()) {
                            loader.startTask(task, 16);
                        }
                    }
                }, shouldRetryImmediately ? 1000 : 0);
            }
        });
        loader.startTask(pluginId, 16);
    }

    /**
     * 查询配置参数，未初始化时抛出异常
     */
    public final Environment2 getSettings() {
        // Depends only on the flag, so calling it before any getPlugin, loadPlugin or removePlugin
        // throws.
        if (!mHasInit) {
            throw new RuntimeException(StringDecryptKt.decryptString(new byte[]{}, 166));
        }
        return loader.getEnvironment();
    }

    /**
     * 移除插件
     *
     * @param context  context
     * @param pluginId 插件id
     */
    public final void removePlugin(Context context, final String pluginId) {
        // With a null context and no earlier init, the getSettings call on the next line throws.
        if (!mHasInit && context != null) {
            init(context);
        }
        if (getSettings() != null && getSettings().getExecutor() != null) {
            // Removal runs on the plugin pool rather than the calling thread. An exception is
            // caught and turned into a string, so it never reaches the pool thread.
            getSettings().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        getLoader(PluginManager2.this).getStorage().removeFile(pluginId);
                    } catch (Throwable e) {
                        AppLogger.stackTraceToString(e);
                    }
                }
            });
        }
    }

    /**
     * Replaces the shared static config for every instance. The download listener reads it at call
     * time, but the environment values are fixed at init.
     */
    public static void setConfig(PluginConfig newConfig) {
        config = newConfig;
    }


    /**
     * 暴露给外部的调用接口，供外部获取配置信息
     */
    public interface PluginConfig {
        /**
         * 最大重试次数
         */
        int getMaxRetryCount();

        /**
         * 是否异步
         */
        boolean isAsync();

        /**
         * 核心线程数
         */
        int getCorePoolSize();

        /**
         * 成功下载的通知接口
         */
        void onDownloaded(String resourceUrl, File resourceFile);

        /**
         * 错误的下载通知接口
         */
        void onDownloadError(String resourceUrl, Throwable throwable);
    }
}
