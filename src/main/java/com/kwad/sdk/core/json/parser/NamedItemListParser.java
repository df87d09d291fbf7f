/*
 * Parses the item list of a ReportBatch from a JSON array and writes it back out. Each array
 * element becomes a new ReportItem filled by its own parseJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.event.ReportBatch;
import com.kwad.sdk.report.event.ReportItem;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemListParser implements JsonParser {

    private static void parseJson(final ReportBatch reportBatch, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced before reading, so earlier items are dropped. When the array key is
        // missing, the result is an empty list rather than null.
        reportBatch.items = new ArrayList<ReportItem>();
        final JSONArray array = jsonObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 141));
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                final ReportItem reportItem = new ReportItem();
                // optJSONObject returns null for an element that is not an object. That null goes
                // to parseJson and the item is still appended, so the list length always matches
                // the array length.
                reportItem.parseJson(array.optJSONObject(i));
                reportBatch.items.add(reportItem);
            }
        }
    }

    private static JSONObject toJson(final ReportBatch reportBatch, JSONObject jsonObject) {
        JSONObject result = jsonObject;
        if (result == null) {
            result = new JSONObject();
        }
        // Unlike the string fields in the other parsers, the list goes to putValue with no null or
        // empty check.
        JsonUtils.putValue(result, StringDecryptKt.decrypt(new byte[]{}, 67), reportBatch.items);
        return result;
    }

    @Override
    public final void parseJson(final JsonModel json, final JSONObject object) {
        parseJson((ReportBatch)json, object);
    }

    @Override
    public final JSONObject toJson(final JsonModel json, final JSONObject object) {
        return toJson((ReportBatch)json, object);
    }

}
