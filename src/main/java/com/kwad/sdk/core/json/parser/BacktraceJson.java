/*
 * Maps a Backtrace, which holds a list of stack elements and an int mFrame, to and from JSON.
 * Parsing rebuilds the list by handing each array entry to a new BackTraceElement, whose own
 * parseJson reads its fields. Writing passes the list and mFrame to JsonUtils.putValue, and the
 * public overrides cast the generic model and delegate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes {@link Backtrace}; each array entry is parsed into a new {@link BackTraceElement}.
 */
public final class BacktraceJson implements JsonParser {
    private static void parseJson(Backtrace backtrace, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced on every parse, so earlier elements are dropped. It stays empty
        // rather than null when the array key is missing.
        backtrace.mBacktraces = new ArrayList();
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 110));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JsonParsable element = new BackTraceElement();
                // optJSONObject gives null for an entry that is not an object, and that null is
                // passed to the element's parseJson as is.
                element.parseJson(array.optJSONObject(i));
                ((List) backtrace.mBacktraces).add(element);
            }
        }
        backtrace.mFrame = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 255));
    }

    private static JSONObject toJson(Backtrace backtrace, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is written even when it is empty, unlike mFrame, which is skipped when it is 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 102), backtrace.mBacktraces);
        if (backtrace.mFrame != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), backtrace.mFrame);
        }
        return json;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((Backtrace) jsonModel, json);
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseJson((Backtrace) jsonModel, json);
    }
}
