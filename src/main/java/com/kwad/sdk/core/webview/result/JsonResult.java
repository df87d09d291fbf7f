/*
 * Immutable pair of a result code and a message, serialized to JSON for the bridge. toJson writes
 * both values under two fixed keys. parseJson does nothing, so an instance can only be built
 * through the constructor and never read back from JSON.
 */
package com.kwad.sdk.core.webview.result;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class JsonResult implements JsonModel {

    /**
     * 结果码
     */
    private final int result;

    /**
     * 消息
     */
    private final String message;

    public JsonResult(final int result, final String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 164), result);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 97), message);
        return jsonObject;
    }

    @Override
    public final void parseJson(@Nullable final JSONObject jsonObject) {
    }
}
