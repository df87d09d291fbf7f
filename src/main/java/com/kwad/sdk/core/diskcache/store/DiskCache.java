/*
 * Keeps one process-wide disk cache of downloaded URLs, backed by a DiskLruStore that is opened
 * lazily in the app cache directory. Every public method first calls isUnavailable, which tries to
 * open the store with the context from ConfigService; while that fails, methods return null or
 * false or do nothing. URLs become store keys through CacheKeys.keyOf, and DiskCacheHelper
 * performs the downloads and file lookups against the store.
 */
package com.kwad.sdk.core.diskcache.store;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.diskcache.reader.DiskLruStore;
import com.kwad.sdk.core.network.http.ProxyDownloader;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.Preconditions;
import com.kwad.sdk.utils.StorageUtils;
import com.lib.strings.StringDecoder;

import java.io.File;
import java.io.IOException;

public final class DiskCache {
    /**
     * Stays null until open succeeds; a failed open leaves it null and is retried on the next
     * call.
     */
    private DiskLruStore cache;

    private DiskCache() {
    }

    public static DiskCache getInstance() {
        return DiskCache.InstanceHolder.instance;
    }

    private boolean isUnavailable() {
        init(ServiceProvider.get(ConfigService.class).getContext());
        return this.cache == null;
    }

    @Nullable
    private File getCacheFile(String key) {
        // Takes a store key, not a URL; callers pass CacheKeys.keyOf(url).
        if ((isUnavailable()) || (TextUtils.isEmpty(key))) {
            return null;
        }
        return DiskCacheHelper.fileForKey(this.cache, key);
    }

    /**
     * Synchronized so that concurrent first calls open the store only once.
     */
    private synchronized void init(Context context) {
        if ((this.cache == null) && (context != null)) {
            try {
                // 200 MB limit
                this.cache =
                        DiskLruStore.open(StorageUtils.getCacheDir(context), 1, 1, 209715200L);
            } catch (Throwable e) {
                // Any failure is swallowed, so cache stays null and isUnavailable reports true.
                return;
            }
        }
    }

    public final boolean cacheAndCheck(String url, ProxyDownloader.ErrorHolder errorHolder) {
        // The same URL is both downloaded and used to derive the key.
        return isCached(url, url, errorHolder);
    }

    public final void delete() {
        if (isUnavailable()) {
            return;
        }
        try {
            this.cache.delete();
        } catch (IOException localIOException) {
        }
    }

    public final void ensureEntry(String url) {
        if ((isUnavailable()) || (TextUtils.isEmpty(url))) {
            return;
        }
        DiskCacheHelper.fetch(this.cache, url, CacheKeys.keyOf(url));
    }

    @Nullable
    public final File getFile(String url) {
        if ((isUnavailable()) || (TextUtils.isEmpty(url))) {
            return null;
        }
        return getCacheFile(CacheKeys.keyOf(url));
    }

    public final boolean remove(String url) {
        if (isUnavailable()) {
            return false;
        }
        try {
            Preconditions.checkArgument(url, StringDecoder.decode(new byte[]{}, 245));
            return this.cache.remove(CacheKeys.keyOf(url));
        } catch (IOException exception) {
        }
        return false;
    }

    /**
     * originUrl is what gets downloaded, while the entry is keyed by url, so several download
     * addresses can share one entry. Returns true only when the download reports success and the
     * file for the key exists on disk.
     */
    public final boolean isCached(String originUrl, @NonNull String url, ProxyDownloader.ErrorHolder errorHolder) {
        if ((isUnavailable()) || (TextUtils.isEmpty(originUrl))) {
            return false;
        }
        String key = CacheKeys.keyOf(url);

        boolean cached = DiskCacheHelper.download(this.cache, originUrl, key, errorHolder);
        if (cached) {
            File file = getCacheFile(key);

            return (file != null) && (file.exists());
        }
        return false;
    }

    /**
     * The instance is created when this holder class is first loaded, that is, on the first
     * getInstance call.
     */
    public static final class InstanceHolder {
        public static final DiskCache instance = new DiskCache();
    }
}
