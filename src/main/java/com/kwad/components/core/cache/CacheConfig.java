/*
 * Holds the cache settings for one ad position: a strategy number, how many entries to keep, a
 * lifetime in seconds and an on/off flag. Instances are read from database cursors, built from an
 * ad template's base info, or taken from a shared default that uses strategy 0, size 1, 1800
 * seconds and is disabled. toContentValues writes the same five fields back for storage.
 * getByPosId asks CacheStore first and falls back to the default, which isDefault recognises by
 * identity because the class declares no equals of its own.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.l.y.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

public class CacheConfig implements ContentEntity {
    /**
     * Shared default instance, created lazily in getDefault under the same double-checked lock
     * pattern.
     */
    private static volatile CacheConfig instance = null;
    @Nullable
    private String posId;
    /**
     * Strategy number used as the key into CacheDispatcher's strategy table; a number with no
     * table entry makes the dispatcher fall back to strategy 1.
     */
    private int cacheStrategy = 0;
    private int cacheSize = 1;           // 保存的缓存条数
    private long cacheSecond = 1800;     // 默认缓存时间 s
    private boolean enable = false;      // 是否启用配置

    private CacheConfig(long posId) {
        this.posId = String.valueOf(posId);
    }

    private CacheConfig() {
    }

    /**
     * Reads the row at the cursor's current position; any exception it throws is caught by
     * listFromCursor, which then skips that row.
     */
    private static synchronized CacheConfig fromCursor(Cursor cursor) {
        String rid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 115)));
        int strategy = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 198)));
        int size = cursor.getInt(cursor.getColumnIndex(StringDecryptKt.decrypt(new byte[]{}, 193)));
        long second = cursor.getLong(cursor.getColumnIndex(StringDecryptKt.decrypt(new byte[]{}, 21)));
        // The flag is stored as an integer, and only the value 1 counts as enabled.
        boolean enable = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 199))) == 1;

        final CacheConfig config = new CacheConfig();
        config.posId = rid;
        config.cacheStrategy = strategy;
        config.cacheSize = size;
        config.cacheSecond = second;
        config.enable = enable;
        return config;
    }

    public static synchronized List<CacheConfig> listFromCursor(Cursor cursor) {
        // A null cursor gives null rather than an empty list, so callers must check for null.
        if (cursor == null) {
            return null;
        }
        final List<CacheConfig> list = new ArrayList<>();
        // A failing row is logged and skipped, so the list can be shorter than the cursor's row
        // count.
        while (cursor.moveToNext()) {
            try {
                list.add(fromCursor(cursor));
            } catch (Exception e) {
                LogDispatcher.printStackTrace(e);
            }
        }
        return list;
    }

    /**
     * Builds settings from the template's ad base info, taking the position id from the template's
     * posId field; only an adCacheSwitch of exactly 1 enables the config.
     */
    public static CacheConfig fromTemplate(AdTemplate template) {
        if (template == null) {
            return null;
        }
        long rid = template.posId;
        AdInfo info = AdInfoHelper2.getAdInfo(template);
        final CacheConfig config = new CacheConfig(rid);

        config.cacheStrategy = info.adBaseInfo.adCacheStrategy;
        config.cacheSecond = info.adBaseInfo.adCacheSecond;
        config.cacheSize = info.adBaseInfo.adCacheSize;
        config.enable = (info.adBaseInfo.adCacheSwitch == 1);
        return config;
    }

    @NonNull
    private static CacheConfig getDefault() {
        if (instance == null) {
            synchronized (CacheConfig.class) {
                if (instance == null) {
                    instance = new CacheConfig();
                }
            }
        }
        return instance;
    }

    @NonNull
    @WorkerThread
    public static CacheConfig getByPosId(long pid) {
        // CacheStore may be absent, and a position with no stored row also ends at the shared
        // default.
        if (CacheStore.getInstance() != null) {
            CacheConfig config = CacheStore.getInstance().getConfig(String.valueOf(pid));
            if (config != null) {
                return config;
            }
        }
        return getDefault();
    }

    /**
     * Identity check against the shared default: true only for configs returned by the fallback
     * path, never for a stored config, even one with the same values.
     */
    public final boolean isDefault() {
        return this.equals(getDefault());
    }


    public final boolean isEnable() {
        return enable;
    }

    public final String getPosId() {
        return posId;
    }

    public final int getCacheStrategy() {
        return cacheStrategy;
    }

    public final int getCacheSize() {
        return cacheSize;
    }

    public final long getCacheSecond() {
        return cacheSecond;
    }

    @Override
    public final ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put(StringDecryptKt.decrypt(new byte[]{}, 238), posId);
        values.put(StringDecryptKt.decrypt(new byte[]{}, 119), cacheStrategy);
        values.put(StringDecoder.decode(new byte[]{}, 216), cacheSize);
        values.put(StringDecoder.decode(new byte[]{}, 164), cacheSecond);
        // Writes the flag as 1 or 0, matching the check in fromCursor.
        values.put(StringDecoder.decode(new byte[]{}, 123), enable ? 1 : 0);
        return values;
    }
}
