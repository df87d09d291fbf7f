/*
 * Maps a BlockRule to and from a JSONObject holding two string fields, className and methodName.
 * The JsonParser overrides cast the generic JsonModel to BlockRule and hand off to private static
 * helpers, so passing any other model type throws ClassCastException. Parsing turns the literal
 * text "null" into an empty string. Serializing writes a field only when it is non-null and
 * non-empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.context.HookBlocker.BlockConfig.BlockRule;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class AdInfoStringsParser implements JsonParser {

    /**
     * A null jsonObject returns at once and leaves both fields as they were; it does not clear
     * them.
     */
    private static void parseJson(final BlockRule blockRule, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns "" for a missing key, so an absent className ends up as an empty
        // string.
        blockRule.className = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 49));
        // optString yields "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(blockRule.className)) {
            blockRule.className = "";
        }
        blockRule.methodName = jsonObject.optString(StringDecryptKt.decrypt(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(blockRule.methodName)) {
            blockRule.methodName = "";
        }
    }

    /**
     * Fields are added to the caller's object when one is given, merging with what it already
     * holds; with null a new JSONObject is created and returned.
     */
    private static JSONObject toJson(final BlockRule blockRule, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        if (blockRule.className != null && !blockRule.className.equals("")) {
            JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 22), blockRule.className);
        }
        if (blockRule.methodName != null && !blockRule.methodName.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 173), blockRule.methodName);
        }
        return result;
    }

    @Override
    public final void parseJson(final JsonModel json, final JSONObject object) {
        parseJson((BlockRule)json, object);
    }

    @Override
    public final JSONObject toJson(final JsonModel json, final JSONObject object) {
        return toJson((BlockRule)json, object);
    }

}
