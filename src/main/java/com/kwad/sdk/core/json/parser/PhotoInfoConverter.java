/*
 * Converts PhotoInfo to and from JSON. It handles one string field directly and passes two nested
 * sections to the BaseInfo and VideoInfo models, which parse through their own parseJson and are
 * written with JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PhotoInfoConverter implements JsonParser{
	@Override
	public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
		parseFields((PhotoInfo)jsonmodel, jsonobject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
		return toJson((PhotoInfo)jsonmodel, jsonobject);
	}

	private static void parseFields(PhotoInfo photoinfo, JSONObject jsonobject) {
		if(jsonobject == null)
			return;
		// As with other string fields, a missing key gives "" and a JSON null gives the text
		// "null", which the check below turns into "".
		photoinfo.mOriginJString = jsonobject.optString(StringDecryptKt.decryptString(new byte[]{}, 194));
		if(JSONObject.NULL.toString().equals(photoinfo.mOriginJString))
			photoinfo.mOriginJString = "";
		// Each parse creates fresh nested objects, replacing any earlier ones, even when the key
		// is absent. In that case optJSONObject returns null and that null is what reaches the
		// nested parseJson.
		photoinfo.baseInfo = new PhotoInfo.BaseInfo();
		photoinfo.baseInfo.parseJson(jsonobject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 255)));
		photoinfo.videoInfo = new PhotoInfo.VideoInfo();
		photoinfo.videoInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[]{}, 96)));
	}

	private static JSONObject toJson(PhotoInfo photoinfo, JSONObject jsonobject) {
		JSONObject result = jsonobject;
		if(jsonobject == null)
			result = new JSONObject();
		// The string is written only when it is non-null and non-empty.
		if(photoinfo.mOriginJString != null && !photoinfo.mOriginJString.equals(""))
			JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 24), photoinfo.mOriginJString);
		// The nested models are written without any check, unlike the string field above.
		JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 226), photoinfo.baseInfo);
		JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 181), photoinfo.videoInfo);
		return result;
	}
}
