/*
 * Carries a report's type, data and traceId, read from JSON by parseJson and written back to JSON
 * by toJson. Each direction uses its own fixed key strings.
 */
package com.kwad.sdk.core.webview.result;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class ReportData implements JsonModel {

    /**
     * 类型
     */
    public String type;

    /**
     * 数据
     */
    public String data;

    /**
     * traceId
     */
    public String traceId;

    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        // A null object leaves all three fields untouched. For a non-null object, optString turns
        // each absent key into an empty string, so all three fields become non-null.
        if (jsonObject == null) {
            return;
        }

        this.type = jsonObject.optString(StringDecoder.decode(new byte[]{}, 212));
        this.data = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 101));
        this.traceId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 40));
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 208), this.type);
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 210), this.data);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 222), this.traceId);
        return jsonObject;
    }

}
