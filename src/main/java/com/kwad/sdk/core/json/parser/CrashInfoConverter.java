/*
 * Converts a CrashInfo model to and from a JSONObject, covering three string lists and a double.
 * parseJson and toJson cast the generic model and delegate to private static helpers. Unlike the
 * other converters here, writing emits every field unconditionally, including empty lists and the
 * rate.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.runtime.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		fillFromJson((CrashInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return toJson((CrashInfo) model, jSONObject);
	}

	private static void fillFromJson(CrashInfo crashInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// Each list is replaced with a new ArrayList before reading. Entries from an earlier parse
		// are dropped, and a missing array key leaves an empty list rather than null.
		crashInfo.stackFrames = new ArrayList<String>();
		JSONArray array = jSONObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 150));
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				// Each array element must be a JSON string. A number, object or JSON null element
				// makes the cast throw ClassCastException, which ends the whole parse.
				crashInfo.stackFrames.add((String) array.opt(i));
			}
		}
		crashInfo.causeTypes = new ArrayList<String>();
		array = jSONObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 136));
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				crashInfo.causeTypes.add((String) array.opt(i));
			}
		}
		crashInfo.threadNames = new ArrayList<String>();
		array = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 90));
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				crashInfo.threadNames.add((String) array.opt(i));
			}
		}
		// When the rate key is missing or not numeric, optDouble falls back to the value
		// JsonUtils.parseDouble produces from the second argument, not to NaN.
		crashInfo.rate = jSONObject.optDouble(StringDecryptKt.decrypt(new byte[]{}, 141),
				JsonUtils.parseDouble(StringDecoder.decode(new byte[]{}, 43)).doubleValue());
	}

	private static JSONObject toJson(CrashInfo crashInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// All four fields are written without default checks, so a parsed-then-written CrashInfo
		// always carries every key. This holds even for a list that came back empty.
		JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 221), crashInfo.stackFrames);
		JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 212), crashInfo.causeTypes);
		JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 31), crashInfo.threadNames);
		JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 95), crashInfo.rate);
		return jSONObject;
	}
}
