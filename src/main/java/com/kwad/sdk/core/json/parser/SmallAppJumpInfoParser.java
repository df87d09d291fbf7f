/*
 * Reads and writes the three string fields of an AdInfo.SmallAppJumpInfo: the jump URL, the origin
 * id and the media small-app id. parseJson and toJson cast the generic model and forward to
 * private static helpers. Reading turns an absent key or a JSON null into an empty string, so the
 * fields are never null after a parse. Writing emits a field only when it is non-null and
 * non-empty, so reading an emitted object back restores the same strings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SmallAppJumpInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.json.parser.SmallAppJumpInfoParser.parseFields((AdInfo.SmallAppJumpInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return com.kwad.sdk.core.json.parser.SmallAppJumpInfoParser.writeFields((AdInfo.SmallAppJumpInfo) model, json);
    }

    private static void parseFields(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" for an absent key, so only the JSON-null case needs the extra check
        // below.
        smallAppJumpInfo.smallAppJumpUrl = json.optString(StringDecoder.decode(new byte[]{}, 35));
        // A JSON null comes back from optString as "null"; it is blanked here so callers see ""
        // rather than that literal text.
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        smallAppJumpInfo.originId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
            smallAppJumpInfo.originId = "";
        }
        smallAppJumpInfo.mediaSmallAppId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    private static JSONObject writeFields(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String smallAppJumpUrl = smallAppJumpInfo.smallAppJumpUrl;
        // Both null and "" are treated as absent: a model with smallAppJumpUrl == "" writes
        // nothing for it and parses back to "".
        if (smallAppJumpUrl != null && !smallAppJumpUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 139), smallAppJumpInfo.smallAppJumpUrl);
        }
        String originId = smallAppJumpInfo.originId;
        if (originId != null && !originId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 93), smallAppJumpInfo.originId);
        }
        String mediaSmallAppId = smallAppJumpInfo.mediaSmallAppId;
        if (mediaSmallAppId != null && !mediaSmallAppId.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 156), smallAppJumpInfo.mediaSmallAppId);
        }
        return json;
    }
}
