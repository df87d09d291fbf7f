/*
 * Serves an ad request from stored entries and falls back to a network request when nothing usable
 * is found. loadAd runs loadFromCache on the cache-load executor. loadFromCache queries unexpired
 * entries for the position, can drop entries whose ids match objects registered in
 * AdCacheRegistry, sorts them by eCPM and recency, and merges at most the requested number into
 * one result.
 */
package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.Task;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import com.kwad.sdk.core.log.LogDispatcher;

public final class LocalCacheStrategy implements CacheStrategy {

    @Nullable
    @WorkerThread
    public static AdResultData loadFromCache(AdLoadRequest adRequest) {
        // Without a store the result is null, which sends loadAd to the network path.
        CacheStore database = CacheStore.getInstance();
        if (database == null) {
            return null;
        }
        AdResultData data = null;
        final int needCount = adRequest.getAdNum();
        final String rid = String.valueOf(adRequest.getPosId());
        CacheConfig config = CacheConfig.getByPosId(adRequest.getPosId());

        // Passes the current time in seconds, the same unit as the stored expireTime, along with
        // the config's cache size.
        List<CacheEntry> results =
                database.queryEntries(rid, System.currentTimeMillis() / 1000, config.getCacheSize());

        // Registered ads are filtered out only when the exposed-ad filter setting is on.
        if (ConfigManager.isExposedAdFilterEnabled()) {
            filterExposed(results);
        }

        if (results != null && results.size() > 0) {
            // Sorting and the iterator removal in filterExposed both require queryEntries to
            // return a modifiable list.
            Collections.sort(results);

            // Example: 5 entries with needCount 3 keeps the first 3; 2 entries with needCount 3
            // keeps both.
            int index = Math.min(results.size(), needCount);
            List<CacheEntry> sub = results.subList(0, index);

            data = CacheEntry.mergeResults(sub);
        }
        return data;
    }

    private static void filterExposed(List<CacheEntry> list) {
        // A null list is left as it is.
        if (list == null) {
            return;
        }
        Iterator<CacheEntry> iterator = list.iterator();
        while (iterator.hasNext()) {
            CacheEntry entry = iterator.next();
            boolean contains = AdCacheRegistry.getInstance().isCached(entry);
            if (contains) {
                LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 254),
                        StringDecryptKt.decrypt(new byte[]{}, 231) + entry.getTemplateId());
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                iterator.remove();
            }
        }
    }

    @Override
    public final void loadAd(final AdLoadRequest adRequest) {
        GlobalThreadPools.getCacheLoadExecutor().submit(new Task() {
            @Override
            public final void doTask() {
                final AdResultData data = loadFromCache(adRequest);
                // A null or empty result goes to a network request with a CacheRequestListener;
                // otherwise the cached data is delivered with the flag true.
                if (data == null || data.isAdResultDataEmpty()) {
                    NetworkStrategy.requestAd(adRequest, new CacheRequestListener(adRequest));
                } else {
                    AdLoadRequest.deliverResult(adRequest, data, true);
                }
            }
        });
    }


    @Override
    public final String getName() {
        // This name is what CacheDispatcher.applySourceName compares to choose the request's
        // source name.
        return StringDecryptKt.decrypt(new byte[]{}, 31);
    }
}
