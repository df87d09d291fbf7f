/*
 * Converts AdStyleInfo.PlayDetailInfo to and from JSON. The model holds an int type plus six
 * nested sub-models, and each sub-model parses its own section through its parseJson. On the way
 * out, the type is written only when it is non-zero, while all six sub-models are passed to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PlayDetailInfoConverter implements JsonParser{
	@Override
	public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
		parseFields((AdStyleInfo.PlayDetailInfo)jsonmodel, jsonobject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
		return toJson((AdStyleInfo.PlayDetailInfo)jsonmodel, jsonobject);
	}

	private static void parseFields(AdStyleInfo.PlayDetailInfo playdetailinfo, JSONObject jsonobject) {
		// A null source leaves the model and its existing sub-models unchanged.
		if(jsonobject == null)
			return;
		// type becomes 0 when the key is missing or its value is not numeric.
		playdetailinfo.type = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 178));
		// Each sub-model is newly created whether or not its key is present, so after a non-null
		// parse all six are non-null. A section that is absent is parsed from the null that
		// optJSONObject returns.
		playdetailinfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
		playdetailinfo.detailWebCardInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[]{}, 162)));
		playdetailinfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
		playdetailinfo.detailTopToolBarInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[]{}, 161)));
		playdetailinfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
		playdetailinfo.actionBarInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[]{}, 107)));
		playdetailinfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
		playdetailinfo.patchAdInfo.parseJson(jsonobject.optJSONObject(StringDecoder.decode(new byte[]{}, 242)));
		playdetailinfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
		playdetailinfo.detailCommonInfo.parseJson(jsonobject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 131)));
		playdetailinfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
		playdetailinfo.drawAdInfo.parseJson(jsonobject.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 205)));
	}

	/**
	 * Fields are added to the supplied object, or to a new one when none is given, and that object
	 * is returned.
	 */
	private static JSONObject toJson(AdStyleInfo.PlayDetailInfo playdetailinfo, JSONObject jsonobject) {
		JSONObject result = jsonobject;
		if(jsonobject == null)
			result = new JSONObject();
		// A type of 0 is treated as unset and is omitted.
		if(playdetailinfo.type != 0)
			JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 251), playdetailinfo.type);
		// The six sub-models are written in the same order they are parsed, and none of them is
		// null-checked here.
		JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 213), playdetailinfo.detailWebCardInfo);
		JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 0), playdetailinfo.detailTopToolBarInfo);
		JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 211), playdetailinfo.actionBarInfo);
		JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 42), playdetailinfo.patchAdInfo);
		JsonUtils.putModel(result, StringDecoder.decode(new byte[]{}, 104), playdetailinfo.detailCommonInfo);
		JsonUtils.putModel(result, StringDecryptKt.decryptString(new byte[]{}, 238), playdetailinfo.drawAdInfo);
		return result;
	}
}
