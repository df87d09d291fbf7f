/*
 * Converts a WebViewParam model, an enabled flag, a URL, a timeout and a nested WebViewPageParam,
 * to and from a JSONObject. parseJson and toJson cast the generic model and delegate to private
 * static helpers. Reading always creates a fresh nested page-param object and lets it parse its
 * own sub-object. Writing omits false, empty and zero values, which read back as the same
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebViewParamHandler.WebViewParam;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.card.WebViewPageParam;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.runtime.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewParamConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		fillFromJson((WebViewParam) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return toJson((WebViewParam) model, jSONObject);
	}

	private static void fillFromJson(WebViewParam webViewParam, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// optBoolean gives false for a missing key or a value it cannot interpret as a boolean, so
		// the flag is off unless the JSON turns it on.
		webViewParam.enabled = jSONObject.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 44));
		webViewParam.url = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 36));
		// A JSON null URL arrives from optString as the text "null" and is mapped to "", so later
		// code never sees that literal as a URL.
		if (JSONObject.NULL.toString().equals(webViewParam.url)) {
			webViewParam.url = "";
		}
		webViewParam.timeout = jSONObject.optInt(StringDecryptKt.decrypt(new byte[]{}, 102));
		// pageParam is reassigned on every parse and is therefore non-null afterwards. Whatever
		// the previous object held is discarded.
		webViewParam.pageParam = new WebViewPageParam();
		webViewParam.pageParam.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 149)));
	}

	private static JSONObject toJson(WebViewParam webViewParam, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Only true is written. A false flag produces no key, which fillFromJson's optBoolean
		// reads back as false.
		if (webViewParam.enabled) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 28), webViewParam.enabled);
		}
		if (webViewParam.url != null && !webViewParam.url.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 206), webViewParam.url);
		}
		if (webViewParam.timeout != 0) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 108), webViewParam.timeout);
		}
		JsonUtils.putModel(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 189), webViewParam.pageParam);
		return jSONObject;
	}
}
