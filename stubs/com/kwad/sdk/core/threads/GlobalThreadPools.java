// Stand-in for the Kuaishou ad SDK's GlobalThreadPools (not served by any registry): the SDK's shared worker pool.
package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * IH and getSharedExecutor share one cached daemon pool, while each call to a cache getter builds
 * a new single-thread executor.
 */
public class GlobalThreadPools {
    private static final GlobalThreadPools INSTANCE = new GlobalThreadPools();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ksad-pool");
        t.setDaemon(true);
        return t;
    });

    public static GlobalThreadPools IH() { return INSTANCE; }

    public void execute(Runnable task) { pool.execute(task); }
    public static java.util.concurrent.ExecutorService getCacheDispatchExecutor() { return java.util.concurrent.Executors.newSingleThreadExecutor(); }
    public static java.util.concurrent.ExecutorService getSharedExecutor() { return INSTANCE.pool; }
    public static java.util.concurrent.ExecutorService getCacheLoadExecutor() { return java.util.concurrent.Executors.newSingleThreadExecutor(); }
}
