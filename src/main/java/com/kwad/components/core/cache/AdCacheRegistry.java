/*
 * Tracks ad objects that the process currently holds, keyed by position id joined to template id,
 * so that stored cache entries can be checked against them. Objects enter through add, leave
 * through removeTemplate, and are looked up through isCached. Map values are weak references, so
 * an object that has been garbage-collected counts as absent even while its key is still in the
 * map.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdTemplateProvider;
import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.l.y.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.text.StringDecryptKt;

public class AdCacheRegistry {
    /**
     * Lazily created singleton; volatile together with the double-checked lock in getInstance, so
     * other threads never see a partly built instance.
     */
    private static volatile AdCacheRegistry instance = null;

    /**
     * Concurrent map so add, removeTemplate and isCached can run from different threads; weak
     * values do not keep registered objects alive.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> adCache;

    public AdCacheRegistry() {
        adCache = new ConcurrentHashMap<>();
    }

    @NonNull
    public static AdCacheRegistry getInstance() {
        if (instance == null) {
            synchronized (AdCacheRegistry.class) {
                if (instance == null) {
                    instance = new AdCacheRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the key from a template as position id, separator, template id; isCached only finds
     * an object added here when buildEntryKey yields the same text for the same pair.
     */
    private static String buildTemplateKey(AdTemplate adTemplate) {
        long pid = AdInfoHelper2.getPosId(adTemplate);
        return pid + StringDecoder.decode(new byte[]{}, 40) + AdInfoHelper2.getTemplateId(adTemplate);
    }

    private static String buildEntryKey(CacheEntry entry) {
        return entry.getPosId() + StringDecoder.decode(new byte[]{}, 148) + entry.getTemplateId();
    }

    public final boolean isCached(CacheEntry cacheEntry) {
        String cachedKey = buildEntryKey(cacheEntry);
        LogDispatcher.d(StringDecryptKt.decrypt(new byte[]{}, 187),
                StringDecryptKt.decrypt(new byte[]{}, 198) + cachedKey);
        // An unknown key returns false before any reference is read.
        if (!adCache.containsKey(cachedKey)) {
            return false;
        }
        WeakReference<Object> ref = adCache.get(cachedKey);
        // A cleared weak reference counts as not cached; its key is not removed here.
        boolean isCached = ref != null && ref.get() != null;
        if (isCached) {
            LogDispatcher.d(StringDecoder.decode(new byte[]{}, 189),
                    StringDecryptKt.decrypt(new byte[]{}, 232) + ref.get());
        }
        return isCached;
    }

    public final void add(Object adTemplate) {
        // Only AdTemplateProvider objects are recorded and anything else is silently ignored;
        // adding another object with the same ids replaces the earlier reference.
        if (adTemplate instanceof AdTemplateProvider) {
            String key = buildTemplateKey(((AdTemplateProvider) adTemplate).getAdTemplate());
            adCache.put(key, new WeakReference<>(adTemplate));
        }
    }

    public final void removeTemplate(AdTemplate adTemplate) {
        // Removes by the same key layout as add; removing an absent key does nothing.
        String cachedKey = buildTemplateKey(adTemplate);
        adCache.remove(cachedKey);
    }
}
