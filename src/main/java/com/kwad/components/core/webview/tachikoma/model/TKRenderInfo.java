/*
 * Builds the JSON form of display settings: the type and count are always written, and the limit
 * only when one has been assigned.
 */
package com.kwad.components.core.webview.tachikoma.model;

import app.crypto.text.StringDecryptKt;

import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import org.json.JSONObject;

public final class TKRenderInfo extends ResponseModel {
    public int displayCount;
    /**
     * Starts at -1, so a fresh object serializes to two keys; setting it to 3 makes toJson emit
     * three.
     */
    public int displayLimit = -1;
    public int displayType;

    @Override
    public final JSONObject toJson() {
        final JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), displayType);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), displayCount);
        // -1 means no limit is set, so the value is left out.
        if (displayLimit != -1) {
            JsonUtils.putValue(json, StringDecryptKt.StringDecryptKt(new byte[]{}, 244), displayLimit);
        }
        return json;
    }
}
