/*
 * Converts a BlockEvent, including its list of BlockEventInfo samples, to and from a JSONObject
 * through keys built by the string decoders. Reading fills the timing values, the names and the
 * sample list, and each nested object is parsed by BlockEventInfo itself. Writing skips zero
 * durations and empty names, but it always writes the threshold, the loop interval and the sample
 * list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventJsonParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((BlockEvent) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((BlockEvent) model, json);
    }

    private static void readFields(BlockEvent model, JSONObject json) {
        if (json == null) {
            return;
        }

        model.blockDuration = json.optLong(StringDecryptKt.decryptString(new byte[]{},77));
        // When the key is absent or not numeric, the threshold and the loop interval below fall
        // back to longs parsed from decoded constants rather than to 0.
        model.blockTimeThreshold = json.optLong(StringDecryptKt.decryptString(new byte[]{},230), JsonUtils.parseLong(StringDecoder.decode(new byte[]{},110)).longValue());
        model.blockLoopInterval = json.optLong(StringDecryptKt.decryptString(new byte[]{},190), JsonUtils.parseLong(StringDecoder.decode(new byte[]{},34)).longValue());
        model.calcBlockOverhead = json.optLong(StringDecoder.decode(new byte[]{},218));
        model.currentActivity = json.optString(StringDecryptKt.decryptString(new byte[]{},186));
        // optString turns a JSON null into the text "null"; keep an empty string instead
        if (JSONObject.NULL.toString().equals(model.currentActivity)) {
            model.currentActivity = "";
        }
        model.processName = json.optString(StringDecoder.decode(new byte[]{},201));
        if (JSONObject.NULL.toString().equals(model.processName)) {
            model.processName = "";
        }

        // The list is replaced on every parse that gets this far, even when the array is absent. A
        // parsed event therefore never keeps samples from an earlier read and never ends up with a
        // null list.
        model.stackTraceSample = new ArrayList<>();
        JSONArray stackTraceSampleJSONArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{},46));
        if (stackTraceSampleJSONArray != null) {
            for (int i = 0; i < stackTraceSampleJSONArray.length(); i++) {
                BlockEvent.BlockEventInfo blockEventInfo = new BlockEvent.BlockEventInfo();
                // Each element is parsed as its own object; for an element that is not a JSON
                // object, optJSONObject returns null, and that null is what gets passed.
                blockEventInfo.parseJson(stackTraceSampleJSONArray.optJSONObject(i));
                model.stackTraceSample.add(blockEventInfo);
            }
        }
    }

    private static JSONObject writeFields(BlockEvent model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.blockDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},179), model.blockDuration);
        }
        // Written even when 0, because skipping it would make a later read return the parsed
        // fallback instead of the stored value; the loop interval below follows the same rule.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},69), model.blockTimeThreshold);
        JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{},16), model.blockLoopInterval);
        if (model.calcBlockOverhead != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{},186), model.calcBlockOverhead);
        }
        if (model.currentActivity != null && !model.currentActivity.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},228), model.currentActivity);
        }
        if (model.processName != null && !model.processName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},43), model.processName);
        }
        // The sample list is written unconditionally, even when it is empty.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{},203), model.stackTraceSample);
        return json;
    }
}
