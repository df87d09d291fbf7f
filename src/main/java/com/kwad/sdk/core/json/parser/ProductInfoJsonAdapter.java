/*
 * Converts an ad product model to and from JSON. Parsing fills six string fields, replaces the
 * coupon list from an array and recreates the spike info from a sub-object. Building writes each
 * string only when it is non-empty, but always writes the coupon list and the spike model. The
 * parse-side null-to-empty mapping and the build-side omission of empty strings together make ""
 * survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.lib.text.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductInfoJsonAdapter implements JsonParser {
    private static void parseProductInfo(AdProductInfo adProductInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With a null source the model keeps all of its previous values, including the coupon
            // list and spike info.
            return;
        }
        adProductInfo.icon = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 247));
        // optString returns the text "null" for a JSON null; each string field repeats this check
        // so it becomes "". A literal "null" string is mapped to "" as well.
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
        }
        adProductInfo.price = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
        }
        // The coupon list is rebuilt on every parse, so it ends up empty when the array key is
        // absent.
        adProductInfo.couponList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 81));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                // Each array position adds one coupon, even when optJSONObject yields null for a
                // non-object entry; 4 entries give 4 coupons.
                couponInfo.parseJson(optJSONArray.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = jSONObject.optString(StringDecryptKt.decryptString(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
        }
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        // The spike info is always a new object; its parseJson receives null when the key is
        // missing.
        adProductInfo.seckillInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 187)));
    }

    private static JSONObject buildProductJson(AdProductInfo adProductInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = adProductInfo.icon;
        // For example, an icon of "" is not written, and parsing the result reads the missing key
        // back as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 207), adProductInfo.icon);
        }
        String str2 = adProductInfo.name;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 251), adProductInfo.name);
        }
        String str3 = adProductInfo.price;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 53), adProductInfo.price);
        }
        String str4 = adProductInfo.originPrice;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 92), adProductInfo.originPrice);
        }
        // The coupon list is written even when it is empty.
        JsonUtils.putValue(jSONObject, StringDecoder.decryptString(new byte[]{}, 64), adProductInfo.couponList);
        String str5 = adProductInfo.volume;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 61), adProductInfo.volume);
        }
        String str6 = adProductInfo.rating;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 169), adProductInfo.rating);
        }
        // The spike info is written through putModel rather than putValue, as are nested models in
        // the other adapters.
        JsonUtils.putModel(jSONObject, StringDecryptKt.decryptString(new byte[]{}, 68), adProductInfo.seckillInfo);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of another type is passed.
        parseProductInfo((AdProductInfo) model, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildProductJson((AdProductInfo) model, jSONObject);
    }
}
