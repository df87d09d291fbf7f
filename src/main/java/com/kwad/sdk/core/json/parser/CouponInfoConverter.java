/*
 * Converts a CouponInfo model to and from a JSONObject, handling nine display and time fields that
 * are all kept as strings. parseJson and toJson cast the generic model and delegate to private
 * static helpers. Reading normalises every missing or JSON-null value to "". Writing skips empty
 * or null strings, so an empty field and an absent key are interchangeable in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textguard.runtime.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class CouponInfoConverter implements JsonParser {
	@Override
	public final void parseJson(JsonModel model, JSONObject jSONObject) {
		fillFromJson((CouponInfo) model, jSONObject);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
		return toJson((CouponInfo) model, jSONObject);
	}

	/**
	 * Returns without touching the model on null input. Otherwise all nine fields are assigned,
	 * and none is ever left null after a successful parse.
	 */
	private static void fillFromJson(CouponInfo couponInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			return;
		}
		// Each string field repeats the same two steps: optString, which gives "" for a missing
		// key and "null" for a JSON null, followed by a check that replaces "null" with "". The
		// result is either the sent text or an empty string.
		couponInfo.displayName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 182));
		if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
			couponInfo.displayName = "";
		}
		couponInfo.displayTitle = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 12));
		if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
			couponInfo.displayTitle = "";
		}
		couponInfo.displayValue = jSONObject.optString(StringDecoder.decode(new byte[]{}, 83));
		if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
			couponInfo.displayValue = "";
		}
		couponInfo.displayBase = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 202));
		if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
			couponInfo.displayBase = "";
		}
		couponInfo.displayType = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 212));
		if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
			couponInfo.displayType = "";
		}
		couponInfo.displayActionWords = jSONObject.optString(StringDecryptKt.decrypt(new byte[]{}, 139));
		if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
			couponInfo.displayActionWords = "";
		}
		couponInfo.displayDiscount = jSONObject.optString(StringDecoder.decode(new byte[]{}, 16));
		if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
			couponInfo.displayDiscount = "";
		}
		// The fetch times are stored verbatim as strings with no parsing, so any format the server
		// sends is kept as is. A numeric value is held as its string form.
		couponInfo.startFetchTime = jSONObject.optString(StringDecoder.decode(new byte[]{}, 71));
		if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
			couponInfo.startFetchTime = "";
		}
		couponInfo.endFetchTime = jSONObject.optString(StringDecoder.decode(new byte[]{}, 239));
		if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
			couponInfo.endFetchTime = "";
		}
	}

	/**
	 * Writes into the given object, or creates one if it is null, and returns it. Only fields with
	 * content are added, so serializing a freshly parsed empty coupon yields an object without
	 * these keys.
	 */
	private static JSONObject toJson(CouponInfo couponInfo, JSONObject jSONObject) {
		if (jSONObject == null) {
			jSONObject = new JSONObject();
		}
		// Both the null check and the empty check are needed. Fields may be null on a model built
		// in code rather than parsed, and null.equals would otherwise throw.
		if (couponInfo.displayName != null && !couponInfo.displayName.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 109), couponInfo.displayName);
		}
		if (couponInfo.displayTitle != null && !couponInfo.displayTitle.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 114), couponInfo.displayTitle);
		}
		if (couponInfo.displayValue != null && !couponInfo.displayValue.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 0), couponInfo.displayValue);
		}
		if (couponInfo.displayBase != null && !couponInfo.displayBase.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 153), couponInfo.displayBase);
		}
		if (couponInfo.displayType != null && !couponInfo.displayType.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 103), couponInfo.displayType);
		}
		if (couponInfo.displayActionWords != null && !couponInfo.displayActionWords.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 117), couponInfo.displayActionWords);
		}
		if (couponInfo.displayDiscount != null && !couponInfo.displayDiscount.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 166), couponInfo.displayDiscount);
		}
		if (couponInfo.startFetchTime != null && !couponInfo.startFetchTime.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecryptKt.decrypt(new byte[]{}, 4), couponInfo.startFetchTime);
		}
		if (couponInfo.endFetchTime != null && !couponInfo.endFetchTime.equals("")) {
			JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 203), couponInfo.endFetchTime);
		}
		return jSONObject;
	}
}
