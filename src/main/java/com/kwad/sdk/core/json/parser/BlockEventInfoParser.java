/*
 * Serializes a BlockEvent.BlockEventInfo, with its duration, repeat count, main-thread flag, stack
 * trace and timestamp, into a JSONObject and reads it back. Writing skips zero numbers, a false
 * flag and a null or empty string, except for the repeat count. Reading overwrites every field
 * from the object. The public JsonParser methods cast the model and hand off to the private
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.string.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class BlockEventInfoParser implements JsonParser {
    private static JSONObject toJsonBlockEventInfo(BlockEvent.BlockEventInfo blockEventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (blockEventInfo.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 68), blockEventInfo.blockDuration);
        }
        // The repeat count is always written, even when it is zero.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 117), blockEventInfo.repeatCount);
        // False is the default of optBoolean, so only true needs to be written.
        if (blockEventInfo.isMainThread) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 141), blockEventInfo.isMainThread);
        }
        // Null and empty stack traces are both omitted, and a missing key comes back from
        // optString as an empty string.
        if (blockEventInfo.stackTrace != null && !blockEventInfo.stackTrace.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 161), blockEventInfo.stackTrace);
        }
        if (blockEventInfo.timestamp != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 192), blockEventInfo.timestamp);
        }
        return jSONObject;
    }

    private static void parseBlockEventInfo(BlockEvent.BlockEventInfo blockEventInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockEventInfo.blockDuration = jSONObject.optLong(StringDecryptKt.decrypt(new byte[]{}, 253));
        // Unlike the other fields, a missing repeat count does not default to 0. It defaults to
        // the integer that JsonUtils.parseInteger returns for a second decoded string.
        blockEventInfo.repeatCount = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 53), JsonUtils.parseInteger(StringDecryptKt.decrypt(new byte[]{}, 154)).intValue());
        blockEventInfo.isMainThread = jSONObject.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 149));
        blockEventInfo.stackTrace = jSONObject.optString(StringDecoder.decode(new byte[]{}, 162));
        // optString turns a JSON null into the text "null". That text is mapped to an empty
        // string, so callers see the same value as for a missing key.
        if (JSONObject.NULL.toString().equals(blockEventInfo.stackTrace)) {
            blockEventInfo.stackTrace = "";
        }
        blockEventInfo.timestamp = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 153));
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseBlockEventInfo((BlockEvent.BlockEventInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonBlockEventInfo((BlockEvent.BlockEventInfo) jsonModel, jSONObject);
    }
}
