/*
 * Converts a SplashMonitorInfo record to and from an org.json JSONObject, one field at a time, as
 * the JsonParser for that type. parseJson and toJson only cast the generic JsonModel and pass it
 * to the two private static helpers, which do all the work and share no state. fillInfo reads each
 * field with the opt* getters, so a missing or mistyped key gives 0, false or an empty value
 * instead of an exception, and it rebuilds every list field. buildJson writes only scalars and
 * strings that differ from their defaults, but it always passes the five list fields to
 * JsonUtils.putValue. It writes into the caller's object, or into a new one when none is given.
 * Every key is produced at run time by a decoder call rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.util.text.StringDecoder;

import java.util.ArrayList;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so each call depends only on its arguments. Both public methods must be given
 * SplashMonitorInfo instances even though their signatures accept any JsonModel.
 */
public final class SplashMonitorInfoConverter implements JsonParser {
    /**
     * Fills the given record in place from obj. The cast throws ClassCastException for any other
     * JsonModel type before any field is touched, and a null obj leaves the record unchanged.
     */
    @Override
    public final void parseJson(JsonModel json, JSONObject obj) {
        SplashMonitorInfoConverter.fillInfo((SplashMonitorInfo) json, obj);
    }

    /**
     * Returns the object built by buildJson. That is obj itself when it is non-null, after
     * putValue has been called on it for each written field; otherwise it is a newly created
     * JSONObject.
     */
    @Override
    public final JSONObject toJson(JsonModel json, JSONObject obj) {
        return SplashMonitorInfoConverter.buildJson((SplashMonitorInfo) json, obj);
    }

    /**
     * Assigns fields strictly from top to bottom and overwrites each one, so a key absent from the
     * object resets its field to 0, false or "" rather than keeping the old value. If a list
     * element cast throws partway, the fields above it already hold new values and the fields
     * below keep their previous ones.
     */
    private static void fillInfo(SplashMonitorInfo info, JSONObject object) {
        if (object == null) {
            return;
        }
        // optInt yields 0 both when the key is missing and when its value cannot be read as a
        // number, so 0 also means "not present". buildJson follows the same convention by skipping
        // zeros.
        info.status = object.optInt(StringDecoder.decode(new byte[]{}, 240));
        info.type = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 242));
        info.preloadId = object.optString(StringDecryptKt.decrypt(new byte[]{}, 138));
        // Where optString hands back the text of JSONObject.NULL for an explicit JSON null, that
        // text is turned back into "". So a null value and a missing key both end up as "". A
        // genuine string equal to that text is also reduced to "".
        if (JSONObject.NULL.toString().equals(info.preloadId)) {
            info.preloadId = "";
        }
        info.checkStatus = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 71));
        info.loadDataTime = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 53));
        info.beforeLoadDataTime = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 232));
        info.checkDataTime = object.optLong(StringDecoder.decode(new byte[]{}, 79));
        info.loadAndCheckDataTime = object.optLong(StringDecoder.decode(new byte[]{}, 151));
        info.costTime = object.optLong(StringDecoder.decode(new byte[]{}, 48));
        // Each list is replaced by a new empty ArrayList before reading, so earlier contents never
        // carry over. A missing or non-array key leaves an empty list, never null.
        info.ids = new ArrayList<>();
        // optJSONArray returns null when the key is absent or holds something other than an array,
        // and the guard below then leaves the list empty.
        JSONArray ids = object.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 141));
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                // Each element is cast to String, so a JSON null element (returned by opt as
                // JSONObject.NULL) or a number element throws ClassCastException. The index stays
                // within 0..length()-1, so opt never reads out of range.
                info.ids.add((String) ids.opt(i));
            }
        }
        info.count = object.optInt(StringDecoder.decode(new byte[]{}, 182));
        info.cacheValidTime = object.optLong(StringDecoder.decode(new byte[]{}, 117));
        info.size = object.optLong(StringDecoder.decode(new byte[]{}, 187));
        info.url = object.optString(StringDecoder.decode(new byte[]{}, 109));
        // Same explicit-null handling as preloadId, so a null url is stored as "".
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.creativeId = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 225));
        info.materialType = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 88));
        info.totalCount = object.optInt(StringDecoder.decode(new byte[]{}, 146));
        // The list is rebuilt the same way as ids: a new list, then filled only when an array is
        // present.
        info.creativeIds = new ArrayList<>();
        JSONArray creativeIds = object.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 138));
        if (creativeIds != null) {
            for (int i = 0; i < creativeIds.length(); i++) {
                info.creativeIds.add((String) creativeIds.opt(i));
            }
        }
        info.preloadIds = new ArrayList<>();
        JSONArray preloadIds = object.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 63));
        if (preloadIds != null) {
            for (int i = 0; i < preloadIds.length(); i++) {
                info.preloadIds.add((String) preloadIds.opt(i));
            }
        }
        info.materialTypes = new ArrayList<>();
        JSONArray materialTypes = object.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 245));
        if (materialTypes != null) {
            for (int i = 0; i < materialTypes.length(); i++) {
                // Elements must already be held as Integer by the JSON parser. Any other element
                // type, including a string of digits or a fractional number, throws
                // ClassCastException instead of being converted.
                info.materialTypes.add((Integer) materialTypes.opt(i));
            }
        }
        info.updateType = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 104));
        info.clearCount = object.optInt(StringDecoder.decode(new byte[]{}, 127));
        info.clearImageCount = object.optInt(StringDecoder.decode(new byte[]{}, 119));
        info.clearVideoCount = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 33));
        info.requestType = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 11));
        info.loadType = object.optInt(StringDecoder.decode(new byte[]{}, 204));
        info.posId = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 93));
        info.viewSource = object.optInt(StringDecoder.decode(new byte[]{}, 125));
        info.elementTypes = new ArrayList<>();
        JSONArray elementTypes = object.optJSONArray(StringDecoder.decode(new byte[]{}, 190));
        if (elementTypes != null) {
            for (int i = 0; i < elementTypes.length(); i++) {
                // Same Integer-only rule as materialTypes. A mismatched element stops the parse
                // here, after every field above has been assigned.
                info.elementTypes.add((Integer) elementTypes.opt(i));
            }
        }
        info.interactiveStyle = object.optString(StringDecryptKt.decrypt(new byte[]{}, 55));
        // Same explicit-null handling as the other string fields. interactivityDefaultStyle and
        // templateId below follow the same pattern.
        if (JSONObject.NULL.toString().equals(info.interactiveStyle)) {
            info.interactiveStyle = "";
        }
        info.interactivityDefaultStyle = object.optString(StringDecryptKt.decrypt(new byte[]{}, 138));
        if (JSONObject.NULL.toString().equals(info.interactivityDefaultStyle)) {
            info.interactivityDefaultStyle = "";
        }
        info.showEndTime = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 172));
        // optBoolean gives false for a missing key, so false and absent cannot be told apart. This
        // matches buildJson, which writes a boolean only when it is true.
        info.isRotateComposeTimeout = object.optBoolean(StringDecoder.decode(new byte[]{}, 72));
        info.tkDefaultTimeout = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 240));
        info.soSource = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 155));
        info.soLoadTime = object.optLong(StringDecoder.decode(new byte[]{}, 120));
        info.offlineSource = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 34));
        info.offlineLoadTime = object.optLong(StringDecoder.decode(new byte[]{}, 90));
        info.tkFileLoadTime = object.optLong(StringDecoder.decode(new byte[]{}, 206));
        info.tkInitTime = object.optLong(StringDecoder.decode(new byte[]{}, 236));
        info.tkRenderTime = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 187));
        info.nativeLoadTime = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 124));
        info.isWebTimeout = object.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 57));
        info.webLoadTime = object.optLong(StringDecoder.decode(new byte[]{}, 153));
        info.templateId = object.optString(StringDecryptKt.decrypt(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(info.templateId)) {
            info.templateId = "";
        }
        info.templateVersionCode = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 86));
        info.tkTotalTime = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 14));
        info.actionType = object.optInt(StringDecoder.decode(new byte[]{}, 132));
        info.callbackType = object.optInt(StringDecoder.decode(new byte[]{}, 235));
        info.tkRenderType = object.optLong(StringDecoder.decode(new byte[]{}, 42));
        info.loadProcessType = object.optLong(StringDecoder.decode(new byte[]{}, 13));
        info.rootVisible = object.optBoolean(StringDecoder.decode(new byte[]{}, 243));
        info.parentVisible = object.optBoolean(StringDecryptKt.decrypt(new byte[]{}, 14));
        info.addLoadTime = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 105));
        info.buriedPointOptimizeType = object.optInt(StringDecryptKt.decrypt(new byte[]{}, 149));
        info.visibleCheckDelayTime = object.optLong(StringDecoder.decode(new byte[]{}, 112));
        info.requestLoadTime = object.optLong(StringDecryptKt.decrypt(new byte[]{}, 251));
        info.showType = object.optInt(StringDecoder.decode(new byte[]{}, 199));
        info.showDurationMs = object.optLong(StringDecoder.decode(new byte[]{}, 225));
        info.hasUnbind = object.optBoolean(StringDecoder.decode(new byte[]{}, 74));
    }

    /**
     * Visits the fields in this method's order and sends each written one through
     * JsonUtils.putValue. A record left entirely at defaults yields only whatever putValue
     * produces for the five list fields.
     */
    private static JSONObject buildJson(SplashMonitorInfo info, JSONObject object) {
        // A caller-supplied object is filled and returned, so the result is the same instance.
        // Only a null argument leads to a new allocation.
        if (object == null) {
            object = new JSONObject();
        }
        // For example, status 0 writes nothing while status 2 writes its key with the value 2. A
        // reader using optInt sees 0 for the missing key either way, so skipping zeros loses no
        // information for such readers.
        if (info.status != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 115), info.status);
        }
        if (info.type != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 124), info.type);
        }
        // Strings are skipped when null or empty. Because fillInfo turns an explicit JSON null
        // into "", such values are dropped here rather than written back.
        if (info.preloadId != null && !info.preloadId.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 44), info.preloadId);
        }
        if (info.checkStatus != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 206), info.checkStatus);
        }
        if (info.loadDataTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 234), info.loadDataTime);
        }
        if (info.beforeLoadDataTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 79), info.beforeLoadDataTime);
        }
        if (info.checkDataTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 212), info.checkDataTime);
        }
        if (info.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 147), info.loadAndCheckDataTime);
        }
        if (info.costTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 75), info.costTime);
        }
        // Unlike the scalars, ids goes to putValue with no null or empty check. What then appears
        // for an empty or null list depends on JsonUtils.putValue.
        JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 214), info.ids);
        if (info.count != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 52), info.count);
        }
        if (info.cacheValidTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 46), info.cacheValidTime);
        }
        if (info.size != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 5), info.size);
        }
        if (info.url != null && !info.url.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 65), info.url);
        }
        if (info.creativeId != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 143), info.creativeId);
        }
        if (info.materialType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 102), info.materialType);
        }
        if (info.totalCount != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 28), info.totalCount);
        }
        // creativeIds, preloadIds and materialTypes are written unconditionally, in the same way
        // as ids.
        JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 73), info.creativeIds);
        JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 222), info.preloadIds);
        JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 197), info.materialTypes);
        if (info.updateType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 115), info.updateType);
        }
        if (info.clearCount != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 97), info.clearCount);
        }
        if (info.clearImageCount != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 13), info.clearImageCount);
        }
        if (info.clearVideoCount != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 89), info.clearVideoCount);
        }
        if (info.requestType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 208), info.requestType);
        }
        if (info.loadType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 6), info.loadType);
        }
        if (info.posId != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 212), info.posId);
        }
        if (info.viewSource != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 93), info.viewSource);
        }
        // elementTypes is also written without a check. fillInfo never leaves it null, but a
        // record filled by other code may reach putValue with a null list.
        JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 57), info.elementTypes);
        if (info.interactiveStyle != null && !info.interactiveStyle.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 34), info.interactiveStyle);
        }
        if (info.interactivityDefaultStyle != null && !info.interactivityDefaultStyle.equals("")) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 54), info.interactivityDefaultStyle);
        }
        if (info.showEndTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 190), info.showEndTime);
        }
        // Booleans are written only when true, so the key appears with the value true or not at
        // all. A reader using optBoolean sees false in the second case.
        if (info.isRotateComposeTimeout) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 202), info.isRotateComposeTimeout);
        }
        if (info.tkDefaultTimeout != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 196), info.tkDefaultTimeout);
        }
        if (info.soSource != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 72), info.soSource);
        }
        if (info.soLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 249), info.soLoadTime);
        }
        if (info.offlineSource != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 119), info.offlineSource);
        }
        if (info.offlineLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 201), info.offlineLoadTime);
        }
        if (info.tkFileLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 39), info.tkFileLoadTime);
        }
        if (info.tkInitTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 215), info.tkInitTime);
        }
        if (info.tkRenderTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 251), info.tkRenderTime);
        }
        if (info.nativeLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 166), info.nativeLoadTime);
        }
        // Same true-only rule as isRotateComposeTimeout. rootVisible, parentVisible and hasUnbind
        // below are handled the same way.
        if (info.isWebTimeout) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 143), info.isWebTimeout);
        }
        if (info.webLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 67), info.webLoadTime);
        }
        if (info.templateId != null && !info.templateId.equals("")) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 222), info.templateId);
        }
        if (info.templateVersionCode != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 95), info.templateVersionCode);
        }
        if (info.tkTotalTime != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 58), info.tkTotalTime);
        }
        if (info.actionType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 49), info.actionType);
        }
        if (info.callbackType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 133), info.callbackType);
        }
        if (info.tkRenderType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 147), info.tkRenderType);
        }
        // loadProcessType is compared and written as a long value, so its nonzero test keeps the
        // full long range.
        if (info.loadProcessType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 9), info.loadProcessType);
        }
        if (info.rootVisible) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 20), info.rootVisible);
        }
        if (info.parentVisible) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 230), info.parentVisible);
        }
        if (info.addLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 11), info.addLoadTime);
        }
        if (info.buriedPointOptimizeType != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 54), info.buriedPointOptimizeType);
        }
        if (info.visibleCheckDelayTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 123), info.visibleCheckDelayTime);
        }
        if (info.requestLoadTime != 0) {
            JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 177), info.requestLoadTime);
        }
        if (info.showType != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 7), info.showType);
        }
        if (info.showDurationMs != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 242), info.showDurationMs);
        }
        if (info.hasUnbind) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 169), info.hasUnbind);
        }
        // Returns the instance that was filled, whether it came from the caller or was created
        // above.
        return object;
    }
}
