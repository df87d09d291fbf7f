/*
 * Converts VisibilityHandler.StateParams, which holds a single int state, to and from JSON.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.handler.VisibilityHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class WebViewIntConverter implements JsonParser{
	@Override
	public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
		parseFields((VisibilityHandler.StateParams)jsonmodel, jsonobject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
		return toJson((VisibilityHandler.StateParams)jsonmodel, jsonobject);
	}

	private static void parseFields(VisibilityHandler.StateParams stateparams, JSONObject jsonobject) {
		if(jsonobject == null)
			return;
		// state becomes 0 when the key is missing or its value is not numeric.
		stateparams.state = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 191));
	}

	private static JSONObject toJson(VisibilityHandler.StateParams stateparams, JSONObject jsonobject) {
		// Writes into the caller's object when one is given, and otherwise into a new one.
		JSONObject result = jsonobject;
		if(jsonobject == null)
			result = new JSONObject();
		// A state of 0 is omitted, which is consistent with the 0 that parsing yields for a
		// missing key.
		if(stateparams.state != 0)
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 155), stateparams.state);
		return result;
	}
}
