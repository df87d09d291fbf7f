/*
 * Wraps another JSON model in a success envelope. toJson writes the constant result 1 and nests
 * the payload's JSON under a second key through JsonUtils.putModel. parseJson is empty, so the
 * wrapper can be written to JSON but not read from it.
 */
package com.kwad.sdk.core.webview.result;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WrappedResult implements JsonModel {

    /**
     * 结果码，固定为 1
     */
    public final int result = 1;

    /**
     * 承载的实际数据
     */
    public final JsonModel payload;

    /**
     * The payload is stored by reference, not copied, and the constructor does not check it for
     * null.
     */
    public WrappedResult(final JsonModel payload) {
        this.payload = payload;
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 184), result);
        JsonUtils.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 226), payload);
        return jsonObject;
    }

    @Override
    public final void parseJson(@Nullable final JSONObject jsonObject) {
    }
}
