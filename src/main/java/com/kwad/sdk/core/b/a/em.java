/*
 * Serializes the feed page monitoring data held in a FeedPageInfo to and from a JSONObject. The
 * data covers status and load counters, durations, render types, material type and URL, message
 * strings, callback type and a list of nested material entries. Method a reads every scalar key
 * and rebuilds the list from a JSON array, passing each element to FeedPageInfo.a.parseJson.
 * Method b writes each scalar only when it is nonzero or nonempty and then writes the whole list.
 * Both public methods first cast the b_2 model to FeedPageInfo.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.decoder.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class em implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject object) {
        a((FeedPageInfo) model, object);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject object) {
        return b((FeedPageInfo) model, object);
    }

    private static void a(FeedPageInfo feedPageInfo, JSONObject json) {
        // A null JSON leaves every field, including materialInfoList, as it was.
        if (json == null) {
            return;
        }
        // optInt and optLong return 0 when a key is missing or cannot be read as a number, so
        // absent counters and durations come back as 0.
        feedPageInfo.status = json.optInt(StringDecoder.decryptString(new byte[]{}, 154));
        feedPageInfo.loadStatus = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 47));
        feedPageInfo.adNum = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 220));
        feedPageInfo.type = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 102));
        feedPageInfo.loadType = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 85));
        feedPageInfo.loadDataDuration = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 127));
        feedPageInfo.resourceLoadDuration = json.optLong(StringDecoder.decryptString(new byte[]{}, 92));
        feedPageInfo.materialType = json.optInt(StringDecoder.decryptString(new byte[]{}, 107));
        // Each string field goes through optString and then the "null" check, because a JSON null
        // value is read back as the four letters "null". After this step an explicit null and a
        // missing key both give an empty string.
        feedPageInfo.materialUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = json.optLong(StringDecoder.decryptString(new byte[]{}, 214));
        feedPageInfo.renderType = json.optInt(StringDecoder.decryptString(new byte[]{}, 51));
        feedPageInfo.expectedRenderType = json.optInt(StringDecoder.decryptString(new byte[]{}, 86));
        feedPageInfo.convertDuration = json.optLong(StringDecoder.decryptString(new byte[]{}, 11));
        feedPageInfo.extMsg = json.optString(StringDecoder.decryptString(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = json.optString(StringDecryptKt.decryptString(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = "";
        }
        feedPageInfo.callbackType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 121));
        // The list is replaced with a new empty one before the array is read. A missing or
        // non-array key therefore leaves an empty list rather than null or the old entries.
        feedPageInfo.materialInfoList = new ArrayList();
        JSONArray materialArray = json.optJSONArray(StringDecryptKt.decryptString(new byte[]{}, 20));
        if (materialArray != null) {
            for (int i = 0; i < materialArray.length(); i++) {
                FeedPageInfo.a materialInfo = new FeedPageInfo.a();
                // optJSONObject gives null for an element that is not an object, but the entry is
                // still created and added. The list size therefore matches the array length: an
                // array of three items gives three entries.
                materialInfo.parseJson(materialArray.optJSONObject(i));
                feedPageInfo.materialInfoList.add(materialInfo);
            }
        }
    }

    private static JSONObject b(FeedPageInfo feedPageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each nonzero check below drops default values. A status of 0, for example, is omitted
        // and reads back as 0 through optInt.
        if (feedPageInfo.status != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 160), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 224), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 74), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 43), feedPageInfo.type);
        }
        if (feedPageInfo.loadType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 153), feedPageInfo.loadType);
        }
        if (feedPageInfo.loadDataDuration != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 221), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 215), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 137), feedPageInfo.materialType);
        }
        String materialUrl = feedPageInfo.materialUrl;
        // Strings are written only when they are non-null and non-empty, mirroring the empty
        // string that a produces for missing or null keys.
        if (!(materialUrl == null || materialUrl.equals(""))) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 77), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 118), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 106), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 182), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 142), feedPageInfo.convertDuration);
        }
        String extMsg = feedPageInfo.extMsg;
        if (!(extMsg == null || extMsg.equals(""))) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 172), feedPageInfo.extMsg);
        }
        String abParams = feedPageInfo.abParams;
        if (!(abParams == null || abParams.equals(""))) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decryptString(new byte[]{}, 143), feedPageInfo.abParams);
        }
        if (feedPageInfo.callbackType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 190), feedPageInfo.callbackType);
        }
        // The list is written without a size or null check, unlike the scalar fields. After a has
        // run, it holds an empty list even when the source array was absent.
        com.kwad.sdk.utils.z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 150), feedPageInfo.materialInfoList);
        return json;
    }
}
