/*
 * Converts FlagParams, which holds a single boolean flag, to and from JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.FlagParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class WebViewFlagConverter implements JsonParser{
	@Override
	public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
		parseFields((FlagParams)jsonmodel, jsonobject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
		return toJson((FlagParams)jsonmodel, jsonobject);
	}

	private static void parseFields(FlagParams flagparams, JSONObject jsonobject) {
		if(jsonobject == null)
			return;
		// optBoolean yields false when the key is missing or its value is not a boolean.
		flagparams.flag = jsonobject.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 147));
	}

	private static JSONObject toJson(FlagParams flagparams, JSONObject jsonobject) {
		JSONObject result = jsonobject;
		if(jsonobject == null)
			result = new JSONObject();
		// Only true is written. false is left out, and a missing key parses back to false.
		if(flagparams.flag)
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 125), flagparams.flag);
		return result;
	}
}
