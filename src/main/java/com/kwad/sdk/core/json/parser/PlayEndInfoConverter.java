/*
 * Converts AdStyleInfo.PlayEndInfo to and from JSON. The model has two int fields and two nested
 * sub-models, AdWebCardInfo and EndTopToolBarInfo. The nested models read their own sections
 * through parseJson and are written with JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PlayEndInfoConverter implements JsonParser{
	@Override
	public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
		parseFields((AdStyleInfo.PlayEndInfo)jsonmodel, jsonobject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
		return toJson((AdStyleInfo.PlayEndInfo)jsonmodel, jsonobject);
	}

	private static void parseFields(AdStyleInfo.PlayEndInfo playendinfo, JSONObject jsonobject) {
		if(jsonobject == null)
			return;
		// Both int fields default to 0 when their key is missing or not numeric.
		playendinfo.type = jsonobject.optInt(StringDecryptKt.decryptString(new byte[]{}, 160));
		playendinfo.showLandingPage3 = jsonobject.optInt(StringDecryptKt.decryptString(new byte[]{}, 211));
		// The sub-models are replaced on every non-null parse, even when their section is absent,
		// in which case they are parsed from null.
		playendinfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
		playendinfo.adWebCardInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[]{}, 192)));
		playendinfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
		playendinfo.endTopToolBarInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[]{}, 181)));
	}

	private static JSONObject toJson(AdStyleInfo.PlayEndInfo playendinfo, JSONObject jsonobject) {
		JSONObject result = jsonobject;
		if(jsonobject == null)
			result = new JSONObject();
		// Zero values are omitted, so a missing key and 0 mean the same thing to the parser.
		if(playendinfo.type != 0)
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 42), playendinfo.type);
		if(playendinfo.showLandingPage3 != 0)
			JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 241), playendinfo.showLandingPage3);
		// The sub-models are written unconditionally.
		JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 150), playendinfo.adWebCardInfo);
		JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 143), playendinfo.endTopToolBarInfo);
		return result;
	}
}
