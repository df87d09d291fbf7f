/*
 * Holds three int counters for shows, clicks and closes, and converts them to and from a JSON
 * object. getInstance returns the shared instance from InfoHolder only when the app config service
 * reports the feature enabled, and null otherwise. parseJson reads the counters and then runs the
 * base post-parse hook. toJson writes the counters into a fresh object.
 */
package com.kwad.sdk.info;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppConfigService;
import com.kwad.sdk.utils.InfoHolder;
import com.kwad.sdk.utils.JsonUtils;
import com.codec.text.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CacheStatus extends ResponseModel implements JsonModel {
    /**
     * Synchronized on the class, so concurrent callers take turns on the config check and the
     * holder lookup. Callers must handle a null result when the feature is off.
     */
    public static synchronized CacheStatus getInstance() {
        if (ServiceProvider.get(AppConfigService.class).isCacheStatusEnabled()) {
            return InfoHolder.getCacheStatus();
        }
        return null;
    }

    private static void readFields(CacheStatus cacheStatus, JSONObject json) {
        if (json != null) {
            // optInt falls back to -1 when a key is absent or not numeric, so -1 separates a
            // missing counter from a real zero. A null json leaves every field unchanged.
            cacheStatus.showCount = json.optInt(StringDecoder.decode(new byte[0], 175), -1);
            cacheStatus.clickCount = json.optInt(StringDecryptKt.decrypt(new byte[0], 140), -1);
            cacheStatus.closeCount = json.optInt(StringDecoder.decode(new byte[0], 229), -1);
        }
    }

    private static JSONObject writeFields(CacheStatus cacheStatus, JSONObject json) {
        // writeFields fills and returns the same object it was given, so toJson hands back the new
        // JSONObject it created.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 34), cacheStatus.showCount);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 166), cacheStatus.clickCount);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 123), cacheStatus.closeCount);
        return json;
    }

    public int clickCount;
    public int closeCount;
    public int showCount;

    /**
     * Arguments come in show, click, close order, which differs from the order the fields are
     * declared in.
     */
    public CacheStatus(int showCount, int clickCount, int closeCount) {
        this.showCount = showCount;
        this.clickCount = clickCount;
        this.closeCount = closeCount;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        super.afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        return writeFields(this, new JSONObject());
    }
}
