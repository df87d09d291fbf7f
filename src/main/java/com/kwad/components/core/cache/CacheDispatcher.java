/*
 * Chooses how an ad load request is served and starts it off the caller's thread. loadAd reads the
 * position's CacheConfig on the dispatch executor, posts that config to CacheConfigCallbacks on
 * the UI thread, picks a strategy from a table keyed 0 to 2, tags the request with a source name,
 * sends a report and hands the request to the strategy. When the availability check fails, or a
 * stored config is disabled, strategy 0 is used instead of the configured one.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.RequestCallback;
import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.sdk.commercial.report.ReportHelper;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.UiThreadUtils;
import com.l.y.StringDecoder;

import app.crypto.text.StringDecryptKt;

public class CacheDispatcher {
    /**
     * Sticky flag: once the class lookup fails it stays false, and later checks return immediately
     * without probing again.
     */
    private static boolean sdkAvailable = true;

    private static volatile CacheDispatcher instance = null;
    @NonNull
    private final SparseArray<CacheStrategy> strategies;

    /**
     * Table from config strategy number to strategy object: 0 network, 1 fallback, 2 local cache.
     */
    private CacheDispatcher() {
        strategies = new SparseArray<>();
        strategies.append(0, new NetworkStrategy());
        strategies.append(1, new FallbackStrategy());
        strategies.append(2, new LocalCacheStrategy());
    }

    public static CacheDispatcher getInstance() {
        if (instance == null) {
            synchronized (CacheDispatcher.class) {
                if (instance == null) {
                    instance = new CacheDispatcher();
                }
            }
        }
        return instance;
    }

    private static boolean isSdkAvailable() {
        if (!sdkAvailable) {
            return false;
        }
        try {
            // A disabled component returns false without touching the flag, so a later call checks
            // again.
            if (ComponentsManager.isDisabled(StringDecryptKt.decrypt(new byte[]{}, 145))) {
                return false;
            }
            // Probes for a class by name; ClassNotFoundException marks the feature unavailable for
            // the rest of the process.
            Class.forName(StringDecoder.decode(new byte[]{}, 204));
            sdkAvailable = true;
        } catch (ClassNotFoundException e) {
            sdkAvailable = false;
        }
        return sdkAvailable;
    }

    public final void loadAd(final AdLoadRequest adRequest) {

        GlobalThreadPools.getCacheDispatchExecutor().submit(new Task() {
            @Override
            public final void doTask() {
                // Runs on the executor because getByPosId is a worker-thread call that may query
                // the database.
                final CacheConfig config = CacheConfig.getByPosId(adRequest.getPosId());
                // The config is posted to the UI thread with no ordering against the strategy call
                // below; either may run first.
                UiThreadUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        CacheConfigCallbacks.onConfigLoaded(config);
                    }
                });

                CacheStrategy strategy;
                // Example: a stored config with strategy 2 and enable true selects
                // LocalCacheStrategy; the same config with enable false selects strategy 0; the
                // shared default passes this check and uses its own strategy 0.
                if (isSdkAvailable()
                        && (config.isDefault() || config.isEnable())) {
                    strategy = strategies.get(config.getCacheStrategy());
                } else {
                    strategy = strategies.get(0);
                }
                // SparseArray returns null for a number outside 0 to 2, so such configs use
                // strategy 1.
                if (strategy == null) {
                    strategy = strategies.get(1);
                }

                // The request's callback is told a strategy was chosen only when one is attached.
                RequestCallback requester = adRequest.getRequestCallback();
                if (requester != null) {
                    strategy.getName();
                    requester.onStrategySelected();
                }

                applySourceName(adRequest, strategy);
                ReportHelper.reportWithKey(adRequest.requestParams.adScene, adRequest.getReportKey());
                strategy.loadAd(adRequest);
            }
        });
    }

    /**
     * Maps the strategy's name to the request's source name; a name matching neither of the two
     * compared values gets the third source name.
     */
    private static void applySourceName(AdLoadRequest adRequest, CacheStrategy strategy) {
        String name = strategy.getName();
        if (name.equals(StringDecryptKt.decrypt(new byte[]{}, 135))) {
            adRequest.setSourceName(StringDecryptKt.decrypt(new byte[]{}, 31));
        } else if (name.equals(StringDecryptKt.decrypt(new byte[]{}, 94))) {
            adRequest.setSourceName(StringDecryptKt.decrypt(new byte[]{}, 100));
        } else {
            adRequest.setSourceName(StringDecoder.decode(new byte[]{}, 230));
        }
    }
}
