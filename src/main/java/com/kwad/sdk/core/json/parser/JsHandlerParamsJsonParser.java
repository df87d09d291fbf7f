/*
 * Reads and writes the single payload string of a SaveFileHandler.SaveRequest through the shared
 * JsonParser interface, casting the generic model before delegating to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.bridge.SaveFileHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class JsHandlerParamsJsonParser implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		parseFields((SaveFileHandler.SaveRequest) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return buildJson((SaveFileHandler.SaveRequest) model, json);
	}

	private static void parseFields(SaveFileHandler.SaveRequest model, JSONObject json) {
		if (json == null) {
			return;
		}
		// A missing key gives an empty string, and JSON null, which optString returns as "null",
		// is cleared to empty as well.
		model.payload = json.optString(StringDecryptKt.decryptString(new byte[]{}, 240));
		if (JSONObject.NULL.toString().equals(model.payload)) {
			model.payload = "";
		}
	}

	private static JSONObject buildJson(SaveFileHandler.SaveRequest model, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// An empty or null payload adds no key, so the caller's json comes back unchanged.
		if (model.payload != null && !model.payload.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 155), model.payload);
		}
		return json;
	}
}
