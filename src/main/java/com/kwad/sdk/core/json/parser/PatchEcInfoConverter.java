/*
 * Converts a PatchEcInfo model to and from a JSONObject as the JsonParser for that model type. The
 * public parseJson and toJson only cast the generic JsonModel and hand off to the private static
 * helpers, so passing any other model type throws a ClassCastException. Parsing reads nine string
 * fields and one int field, each by a key computed at the moment of the call. Writing emits a
 * field only when it differs from its empty default, which is "" for strings and 0 for the int.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class PatchEcInfoConverter implements JsonParser{
	@Override
	public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
		// The caller must pass an AdStyleInfo.PlayDetailInfo.PatchEcInfo, because the cast is
		// unchecked here.
		parseFields((AdStyleInfo.PlayDetailInfo.PatchEcInfo)jsonmodel, jsonobject);
	}

	@Override
	public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
		return toJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo)jsonmodel, jsonobject);
	}

	private static void parseFields(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchecinfo, JSONObject jsonobject) {
		// A null source returns without touching the model, so every field keeps whatever value it
		// already had.
		if(jsonobject == null)
			return;
		// optString gives "" for a missing key, and gives the text "null" for a JSON null value.
		// The check below maps that text to "", so a missing key and a null key both end as "".
		// For example, {key: null} first yields "null" and then "".
		patchecinfo.strongStyleItemId = jsonobject.optString(StringDecoder.decode(new byte[]{}, 22));
		if(JSONObject.NULL.toString().equals(patchecinfo.strongStyleItemId))
			patchecinfo.strongStyleItemId = "";
		patchecinfo.strongStylePicUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 147));
		if(JSONObject.NULL.toString().equals(patchecinfo.strongStylePicUrl))
			patchecinfo.strongStylePicUrl = "";
		patchecinfo.strongStyleItemUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 10));
		if(JSONObject.NULL.toString().equals(patchecinfo.strongStyleItemUrl))
			patchecinfo.strongStyleItemUrl = "";
		patchecinfo.strongStyleItemPrice = jsonobject.optString(StringDecryptKt.decryptString(new byte[]{}, 54));
		if(JSONObject.NULL.toString().equals(patchecinfo.strongStyleItemPrice))
			patchecinfo.strongStyleItemPrice = "";
		patchecinfo.strongStylePriceAfterComm = jsonobject.optString(StringDecryptKt.decryptString(new byte[]{}, 85));
		if(JSONObject.NULL.toString().equals(patchecinfo.strongStylePriceAfterComm))
			patchecinfo.strongStylePriceAfterComm = "";
		patchecinfo.strongStyleUserCommAmountBuying = jsonobject.optString(StringDecoder.decode(new byte[]{}, 94));
		if(JSONObject.NULL.toString().equals(patchecinfo.strongStyleUserCommAmountBuying))
			patchecinfo.strongStyleUserCommAmountBuying = "";
		patchecinfo.strongStyleUserCommAmountSharing = jsonobject.optString(StringDecryptKt.decryptString(new byte[]{}, 195));
		if(JSONObject.NULL.toString().equals(patchecinfo.strongStyleUserCommAmountSharing))
			patchecinfo.strongStyleUserCommAmountSharing = "";
		patchecinfo.nebulaKwaiLink = jsonobject.optString(StringDecryptKt.decryptString(new byte[]{}, 216));
		if(JSONObject.NULL.toString().equals(patchecinfo.nebulaKwaiLink))
			patchecinfo.nebulaKwaiLink = "";
		patchecinfo.linkCode = jsonobject.optString(StringDecoder.decode(new byte[]{}, 208));
		if(JSONObject.NULL.toString().equals(patchecinfo.linkCode))
			patchecinfo.linkCode = "";
		// optInt yields 0 when the key is missing or its value cannot be read as a number, so 0
		// here stands for an absent value.
		patchecinfo.platformTypeCode = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 197));
	}

	private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchecinfo, JSONObject jsonobject) {
		// When the caller supplies an object, the fields are added to it and that same instance is
		// returned; otherwise a new object is built.
		JSONObject result = jsonobject;
		if(jsonobject == null)
			result = new JSONObject();
		// Null and "" are both skipped for every string field, which matches the "" default that
		// parsing assigns, so unset strings never appear as keys.
		if(patchecinfo.strongStyleItemId != null && !patchecinfo.strongStyleItemId.equals(""))
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 120), patchecinfo.strongStyleItemId);
		if(patchecinfo.strongStylePicUrl != null && !patchecinfo.strongStylePicUrl.equals(""))
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 93), patchecinfo.strongStylePicUrl);
		if(patchecinfo.strongStyleItemUrl != null && !patchecinfo.strongStyleItemUrl.equals(""))
			JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 193), patchecinfo.strongStyleItemUrl);
		if(patchecinfo.strongStyleItemPrice != null && !patchecinfo.strongStyleItemPrice.equals(""))
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 34), patchecinfo.strongStyleItemPrice);
		if(patchecinfo.strongStylePriceAfterComm != null && !patchecinfo.strongStylePriceAfterComm.equals(""))
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 117), patchecinfo.strongStylePriceAfterComm);
		if(patchecinfo.strongStyleUserCommAmountBuying != null && !patchecinfo.strongStyleUserCommAmountBuying.equals(""))
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 5), patchecinfo.strongStyleUserCommAmountBuying);
		if(patchecinfo.strongStyleUserCommAmountSharing != null && !patchecinfo.strongStyleUserCommAmountSharing.equals(""))
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 20), patchecinfo.strongStyleUserCommAmountSharing);
		if(patchecinfo.nebulaKwaiLink != null && !patchecinfo.nebulaKwaiLink.equals(""))
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 237), patchecinfo.nebulaKwaiLink);
		if(patchecinfo.linkCode != null && !patchecinfo.linkCode.equals(""))
			JsonUtils.putValue(result, StringDecryptKt.decryptString(new byte[]{}, 248), patchecinfo.linkCode);
		// A value of 0 counts as unset and is left out; a missing key parses back to 0 anyway.
		if(patchecinfo.platformTypeCode != 0)
			JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 214), patchecinfo.platformTypeCode);
		return result;
	}
}
