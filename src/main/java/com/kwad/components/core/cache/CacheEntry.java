/*
 * Represents one stored ad response for a position: template id, position id, the response JSON
 * for a single template, its eCPM, the scene JSON, a creation stamp and an expiry time. fromResult
 * splits a loaded AdResultData into one entry per template, listFromCursor reads entries back from
 * the database, and mergeResults rebuilds a single AdResultData from a chosen list, marking each
 * template as coming from cache. compareTo orders entries by eCPM descending, then by creation
 * stamp descending, which LocalCacheStrategy relies on before it takes the first entries.
 */
package com.kwad.components.core.cache;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.LogDispatcher;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.l.y.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements raw Comparable, so compareTo casts its argument and throws ClassCastException for
 * anything that is not a CacheEntry.
 */
public final class CacheEntry implements ContentEntity, Comparable {
    private final String templateId;
    private final String posId;
    private final String responseJson;
    private final int ecpm;
    private final String sceneJson;
    /**
     * createTime is a millisecond stamp with an ordering offset added, while expireTime is in
     * seconds; the two use different units.
     */
    private final long createTime;
    private final long expireTime;

    private CacheEntry(String rid, String pid, String resp, int ecpm, String scene, long curTime, long expireTime) {
        this.templateId = rid;
        this.posId = pid;
        this.responseJson = resp;
        this.ecpm = ecpm;
        this.sceneJson = scene;
        this.createTime = curTime;
        this.expireTime = expireTime;
    }

    @SuppressLint("Range")
    private static synchronized CacheEntry fromCursorRow(@NonNull Cursor cr) {
        String rid = cr.getString(cr.getColumnIndex(StringDecoder.decode(new byte[]{}, 69)));
        String pid = cr.getString(cr.getColumnIndex(StringDecoder.decode(new byte[]{}, 196)));
        String resp = cr.getString(cr.getColumnIndex(StringDecoder.decode(new byte[]{}, 245)));
        int ecpm = cr.getInt(cr.getColumnIndex(StringDecryptKt.decrypt(new byte[]{}, 203)));
        String scene = cr.getString(cr.getColumnIndex(StringDecoder.decode(new byte[]{}, 18)));
        long createTime = cr.getLong(cr.getColumnIndex(StringDecoder.decode(new byte[]{}, 209)));
        long expireTime = cr.getLong(cr.getColumnIndex(StringDecoder.decode(new byte[]{}, 87)));

        return new CacheEntry(rid, pid, resp, ecpm, scene, createTime, expireTime);
    }

    public static List<CacheEntry> listFromCursor(Cursor cursor) {
        // A null cursor gives null, not an empty list.
        if (cursor == null) {
            return null;
        }

        final List<CacheEntry> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            try {
                list.add(fromCursorRow(cursor));
            } catch (Exception e) {
                LogDispatcher.printStackTrace(e);
            }
        }

        return list;
    }

    /**
     * Expects non-null config and data, and a non-null template list; the config supplies only the
     * lifetime.
     */
    public static List<CacheEntry> fromResult(CacheConfig config, AdResultData data) {
        List<AdTemplate> list = data.getProceedTemplateList();
        int size = list.size();
        // index stays at size while curTime drops by one each loop, so with 3 templates and a
        // start of 1000 the stamps are 1003, 1002 and 1001; earlier templates get larger stamps
        // and, at equal eCPM, sort first, which keeps the original order.
        int index = size;
        long curTime = System.currentTimeMillis();
        // Expiry in seconds, shared by the whole batch: for example, 5,000,000 ms with 1800
        // seconds gives 5000 + 1800 = 6800.
        long expireTime = curTime / 1000 + config.getCacheSecond();
        List<CacheEntry> entries = new ArrayList<>();
        SceneImpl defaultScene = data.getDefaultAdScene();
        for (AdTemplate template : list) {
            long rid = AdInfoHelper2.getTemplateId(template);
            long pid = data.getPosId();
            int ecpm = AdInfoHelper2.getEcpm(template);
            // Every entry stores the same default scene JSON; it is serialized again on each pass.
            String scene = data.getDefaultAdScene().toJson().toString();
            // AdResultData 带上加载ad时的默认values, 后续合并结果时保持原顺序

            AdResultData result = new AdResultData(data, defaultScene, Collections.singletonList(template));

            // Each entry's response JSON comes from its own single-template result, so the entries
            // can later be merged in any subset.
            entries.add(new CacheEntry(String.valueOf(rid),
                    String.valueOf(pid), result.getResponseJson(), ecpm, scene, curTime + index, expireTime));

            curTime--;
        }
        return entries;
    }


    /**
     * Returns null for a null or empty list. Entries whose JSON cannot be parsed are skipped. The
     * scene comes from the first entry that parses, templates are appended in list order, and the
     * last entry's parsed result serves as the base for the merged data.
     */
    public static AdResultData mergeResults(List<CacheEntry> results) {

        AdResultData mergedData = null;
        SceneImpl defaultScene = null;
        List<AdTemplate> passSection = new ArrayList<>();
        if (results == null || results.size() == 0) {
            return null;
        }
        for (CacheEntry entry : results) {
            mergedData = toResult(entry);
            if (mergedData == null) {
                continue;
            }
            if (defaultScene == null) {
                defaultScene = mergedData.getDefaultAdScene();
            }
            passSection.addAll(mergedData.getProceedTemplateList());
        }

        AdResultData data = new AdResultData(mergedData, defaultScene, passSection);
        // Tags the merged result with the cache source name.
        data.setAdSource(StringDecoder.decode(new byte[]{}, 171));
        return data;
    }

    private String getResponseJson() {
        return responseJson;
    }

    private int getEcpm() {
        return ecpm;
    }

    private long getCreateTime() {
        return createTime;
    }

    private String getSceneJson() {
        return sceneJson;
    }

    /**
     * Orders by higher eCPM first: if another has 50 and this has 30, the result is 20, so this
     * entry sorts after; at equal eCPM the larger creation stamp comes first.
     */
    private int compareWith(CacheEntry another) {
        if (another.getEcpm() == getEcpm()) {
            return (int) (another.getCreateTime() - getCreateTime());
        }
        return (int) (another.getEcpm() - getEcpm());
    }

    @Override
    public final int compareTo(Object another) {
        return compareWith((CacheEntry) another);
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final String getTemplateId() {
        return templateId;
    }

    public final String getPosId() {
        return posId;
    }

    @Override
    public final ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, 245), templateId);
        values.put(StringDecryptKt.decrypt(new byte[]{}, 189), posId);
        values.put(StringDecryptKt.decrypt(new byte[]{}, 63), responseJson);
        values.put(StringDecoder.decode(new byte[]{}, 4), ecpm);
        values.put(StringDecryptKt.decrypt(new byte[]{}, 248), sceneJson);
        values.put(StringDecryptKt.decrypt(new byte[]{}, 43), createTime);
        values.put(StringDecryptKt.decrypt(new byte[]{}, 107), expireTime);
        // Writes one further column explicitly as null.
        values.put(StringDecryptKt.decrypt(new byte[]{}, 89), (String) null);
        return values;
    }

    @Nullable
    private static AdResultData toResult(CacheEntry entry) {
        if (entry == null) {
            return null;
        } else if (entry.getResponseJson() == null || entry.getSceneJson() == null) {
            LogDispatcher.w(StringDecryptKt.decrypt(new byte[]{}, 57),
                    StringDecryptKt.decrypt(new byte[]{}, 236));
            return null;
        }
        try {
            SceneImpl scene = new SceneImpl();
            String sceneJson = entry.getSceneJson();
            // The scene is parsed first because createFromResponseJson needs it to rebuild the
            // result.
            scene.parseJson(new JSONObject(sceneJson));

            AdResultData data = AdResultData.createFromResponseJson(entry.getResponseJson(), scene);
            for (AdTemplate template : data.getProceedTemplateList()) {
                template.fromCache = true;
            }
            return data;
        } catch (JSONException e) {
            LogDispatcher.printStackTraceOnly(e);
            return null;
        }
    }
}
