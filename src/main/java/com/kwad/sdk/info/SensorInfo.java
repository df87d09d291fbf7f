/*
 * Describes one sensor reading: an int type defaulting to -1, a list of float values and a long
 * timestamp. toJson writes the type and the timestamp first. The overridden afterToJson then runs
 * the base hook and adds the value list under its own key. parseJson reads only the type and the
 * timestamp.
 */
package com.kwad.sdk.info;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.codec.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class SensorInfo extends ResponseModel implements JsonModel {
    private void readFields(SensorInfo sensorInfo, JSONObject json) {
        if (json != null) {
            sensorInfo.sensorType = json.optInt(StringDecryptKt.decrypt(new byte[0], 222));
            // optLong gives 0 for a missing key, which matches the timestamp's default.
            sensorInfo.timestamp = json.optLong(StringDecoder.decode(new byte[0], 113));
            super.afterToJson(json);
        }
    }

    private static JSONObject writeFields(SensorInfo sensorInfo, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 202), sensorInfo.sensorType);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 249), sensorInfo.timestamp);
        return json;
    }

    public int sensorType = -1;
    /**
     * Starts as an empty list, so afterToJson has a list to write even when no values were added.
     */
    public List<Float> sensorValues = new ArrayList<>();
    public long timestamp = 0;

    @Override
    public final void afterToJson(JSONObject json) {
        // The base hook runs first, then the value list is added, so the list is written after
        // whatever the base class puts in.
        super.afterToJson(json);
        JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[0], 167), this.sensorValues);
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject result = writeFields(this, new JSONObject());
        afterToJson(result);
        return result;
    }
}
