/*
 * Converts a report model to and from a JSONObject. The two interface methods cast the model to n
 * and pass it to a private reader or a private writer. The reader assigns every field it handles,
 * so a key missing from the input resets that field to an org.json default instead of keeping its
 * earlier value. The writer fills the object it is given, or a new one, and returns it, so several
 * writes can add keys to one object. Each key name comes from a decode call made where the key is
 * used.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.report.n;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.z;
import com.text.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Reads report fields from JSON and writes them back.
 * Strings equal to JSON null become "", and empty or zero values are left out when writing.
 */
public final class ix implements d_2 {
    /**
     * Bridge for the generic interface. The cast throws ClassCastException for any b_2 that is not
     * an n, so only n reports can be read through this converter. A null model passes the cast,
     * and when json is also null the reader returns before it touches the model.
     */
    @Override
    public final void a(b_2 reportModel, JSONObject json) {
        a((n) reportModel, json);
    }

    /**
     * Writer bridge with the same cast rule as the reader bridge. It returns whatever the typed
     * writer returns, which is the caller's own json instance when that argument is non-null.
     */
    @Override
    public final JSONObject b(b_2 reportModel, JSONObject json) {
        return b((n) reportModel, json);
    }

    /**
     * Reads fields in a fixed sequence into report. When json is null it returns at once and
     * report keeps all its values. Otherwise every listed field is overwritten through the opt*
     * accessors, which never throw on a missing key. A missing key gives 0, "", null or false, and
     * a non-numeric value under a number key gives 0. Feeding in a partial object therefore clears
     * the fields it lacks.
     */
    private static void a(n report, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong accepts numbers and numeric strings. For example, 12.9 or "12.9" both become 12,
        // because the parsed double is truncated to a long.
        report.timestamp = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 218));
        report.sessionId = json.optString(StringDecryptKt.decryptString(new byte[]{}, 29));
        // optString renders a JSON null value as the text "null", so this comparison is what
        // stores "" instead. A genuine string "null" is cleared as well. Every String field below
        // repeats this pattern.
        if (JSONObject.NULL.toString().equals(report.sessionId)) {
            report.sessionId = "";
        }
        report.KI = json.optLong(StringDecoder.decryptString(new byte[]{}, 66));
        report.aDX = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 232));
        report.actionType = json.optLong(StringDecoder.decryptString(new byte[]{}, 215));
        report.MK = json.optString(StringDecoder.decryptString(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(report.MK)) {
            report.MK = "";
        }
        report.llsid = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 236));
        // optJSONObject returns null when the key is absent or holds a non-object, so aDY and aDZ
        // can end up null. The writer passes them on without a null check.
        report.aDY = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 46));
        report.aDZ = json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 206));
        report.posId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 38));
        report.contentType = json.optInt(StringDecoder.decryptString(new byte[]{}, 249));
        report.realShowType = json.optInt(StringDecoder.decryptString(new byte[]{}, 177));
        report.photoId = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 187));
        report.position = json.optLong(StringDecoder.decryptString(new byte[]{}, 148));
        report.aEa = json.optLong(StringDecoder.decryptString(new byte[]{}, 4));
        report.aEb = json.optLong(StringDecoder.decryptString(new byte[]{}, 228));
        report.aEc = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 104));
        report.Zq = json.optLong(StringDecoder.decryptString(new byte[]{}, 224));
        report.blockDuration = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 209));
        report.aEd = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 16));
        report.aEe = json.optLong(StringDecoder.decryptString(new byte[]{}, 253));
        report.aEf = json.optLong(StringDecoder.decryptString(new byte[]{}, 64));
        report.aEg = json.optLong(StringDecoder.decryptString(new byte[]{}, 186));
        // Unlike the plain optInt calls, this one has a fallback. The fallback is the integer that
        // JsonUtils.parseInteger produces from a decoded string, unboxed with intValue(). It is
        // used when the key is missing or its value is not numeric. The fallback is computed on
        // every call, even when the key is present.
        report.contentSourceType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 56), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 74)).intValue());
        report.avm = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 157));
        report.entryPageSource = json.optString(StringDecryptKt.decryptString(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(report.entryPageSource)) {
            report.entryPageSource = "";
        }
        // A new URLPackage replaces any previous one before parseJson runs, so an instance a
        // caller kept from earlier is not the one filled here. parseJson receives null when the
        // key is absent or does not hold an object.
        report.urlPackage = new URLPackage();
        report.urlPackage.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 172)));
        // A second, independent URLPackage is filled from its own key in the same way. After any
        // read from non-null JSON, both nested packages are non-null.
        report.aEh = new URLPackage();
        report.aEh.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 190)));
        report.UR = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 243));
        report.aEi = json.optString(StringDecryptKt.decryptString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(report.aEi)) {
            report.aEi = "";
        }
        // optJSONArray returns null for an absent key or a non-array value, so aEj and aEk may be
        // null after a read.
        report.aEj = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 85));
        report.aEk = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 4));
        // The nested n.a object is also created fresh and fills itself through its own parseJson,
        // which gets null when its key is missing.
        report.aEl = new n.a();
        report.aEl.parseJson(json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 97)));
        report.aEm = json.optInt(StringDecoder.decryptString(new byte[]{}, 157));
        report.aEn = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 114));
        // aEo, aEp two lines down, errorCode, pageType and aED use the same parsed fallback as
        // contentSourceType. These six ints are also the only ints the writer emits even when they
        // are 0.
        report.aEo = json.optInt(StringDecoder.decryptString(new byte[]{}, 130), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 164)).intValue());
        report.aaU = json.optInt(StringDecoder.decryptString(new byte[]{}, 0));
        report.aEp = json.optInt(StringDecoder.decryptString(new byte[]{}, 251), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 221)).intValue());
        report.aEq = json.optString(StringDecoder.decryptString(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(report.aEq)) {
            report.aEq = "";
        }
        report.errorMsg = json.optString(StringDecryptKt.decryptString(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(report.errorMsg)) {
            report.errorMsg = "";
        }
        // errorCode falls back to the parsed default rather than 0, so a report read without this
        // key does not carry a zero code unless the fallback is zero.
        report.errorCode = json.optInt(StringDecoder.decryptString(new byte[]{}, 127), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 59)).intValue());
        report.creativeId = json.optLong(StringDecoder.decryptString(new byte[]{}, 46));
        report.aEt = json.optString(StringDecoder.decryptString(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(report.aEt)) {
            report.aEt = "";
        }
        report.aEu = json.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 157));
        report.aEv = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 237));
        report.downloadDuration = json.optLong(StringDecoder.decryptString(new byte[]{}, 30));
        report.pageType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 131), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecoder.decryptString(new byte[]{}, 235)).intValue());
        report.aEw = json.optInt(StringDecoder.decryptString(new byte[]{}, 123));
        report.aEx = json.optInt(StringDecoder.decryptString(new byte[]{}, 47));
        report.aEy = json.optInt(StringDecoder.decryptString(new byte[]{}, 167));
        report.aEA = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 151));
        // optBoolean gives false when the key is missing. It also accepts the strings "true" and
        // "false" in any letter case.
        report.aEB = json.optBoolean(StringDecryptKt.decryptString(new byte[]{}, 30));
        report.aEC = json.optString(StringDecoder.decryptString(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(report.aEC)) {
            report.aEC = "";
        }
        report.aED = json.optInt(StringDecoder.decryptString(new byte[]{}, 167), com.kwad.sdk.utils.JsonUtils.parseInteger(StringDecryptKt.decryptString(new byte[]{}, 234)).intValue());
        report.clickTime = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 190));
        report.aEF = json.optLong(StringDecoder.decryptString(new byte[]{}, 41));
        report.aEG = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 95));
        report.aEH = json.optString(StringDecoder.decryptString(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(report.aEH)) {
            report.aEH = "";
        }
        report.aEI = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 13));
        report.aEJ = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 162));
        report.aEK = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 14));
        report.aEL = json.optLong(StringDecoder.decryptString(new byte[]{}, 109));
        report.aEM = json.optString(StringDecryptKt.decryptString(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(report.aEM)) {
            report.aEM = "";
        }
        // TN, TV, TW and TU are read in the same manner as the fields around them: String fields
        // with the null-text clearing, long fields defaulting to 0.
        report.TN = json.optString(StringDecryptKt.decryptString(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(report.TN)) {
            report.TN = "";
        }
        report.TV = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 93));
        report.TW = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 149));
        report.aEN = json.optInt(StringDecoder.decryptString(new byte[]{}, 10));
        report.aEO = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 169));
        report.TU = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 176));
        // aER is another pass-through array that is null when absent.
        report.aER = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 123));
        report.aES = json.optString(StringDecoder.decryptString(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(report.aES)) {
            report.aES = "";
        }
        report.aET = json.optString(StringDecoder.decryptString(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(report.aET)) {
            report.aET = "";
        }
        report.aEU = json.optString(StringDecoder.decryptString(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(report.aEU)) {
            report.aEU = "";
        }
        report.aEV = json.optString(StringDecryptKt.decryptString(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(report.aEV)) {
            report.aEV = "";
        }
        report.aEW = json.optString(StringDecryptKt.decryptString(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(report.aEW)) {
            report.aEW = "";
        }
        report.aEX = json.optInt(StringDecoder.decryptString(new byte[]{}, 202));
        report.aEY = json.optString(StringDecoder.decryptString(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(report.aEY)) {
            report.aEY = "";
        }
        report.aEZ = json.optString(StringDecoder.decryptString(new byte[]{}, 155));
        if (JSONObject.NULL.toString().equals(report.aEZ)) {
            report.aEZ = "";
        }
        // trace goes through the same "null"-to-"" conversion, so the writer will skip it if the
        // input held JSON null.
        report.trace = json.optString(StringDecoder.decryptString(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(report.trace)) {
            report.trace = "";
        }
        report.aFa = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 68));
        report.aFb = json.optInt(StringDecoder.decryptString(new byte[]{}, 109));
        report.sdkVersion = json.optString(StringDecryptKt.decryptString(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(report.sdkVersion)) {
            report.sdkVersion = "";
        }
        report.aFc = json.optString(StringDecryptKt.decryptString(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(report.aFc)) {
            report.aFc = "";
        }
        report.aar = json.optString(StringDecoder.decryptString(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(report.aar)) {
            report.aar = "";
        }
        report.sdkType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 126));
        report.aFd = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 219));
        report.aFe = json.optLong(StringDecoder.decryptString(new byte[]{}, 251));
        report.aAd = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 75));
        // KF and KG are the last fields read. A field added to n needs a line here and a matching
        // line in b to survive a read followed by a write.
        report.KF = json.optString(StringDecryptKt.decryptString(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(report.KF)) {
            report.KF = "";
        }
        report.KG = json.optString(StringDecryptKt.decryptString(new byte[]{}, 213));
        if (JSONObject.NULL.toString().equals(report.KG)) {
            report.KG = "";
        }
    }

    /**
     * Builds the output by skipping default values. A long or int field is written only when
     * non-zero, a String only when neither null nor "", and the boolean aEB only when true. JSON
     * objects, arrays and nested objects are passed on without a check, and so are six ints. The
     * method returns the instance it received, or a new one when json was null.
     */
    private static JSONObject b(n report, JSONObject json) {
        // A null target is replaced here, so the caller always gets a non-null object back.
        if (json == null) {
            json = new JSONObject();
        }
        // Worked example: for a report with timestamp 0, sessionId "s1" and errorCode 0, this
        // method writes no timestamp key and writes the session id. Further down it still writes
        // errorCode as 0.
        if (report.timestamp != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 162), report.timestamp);
        }
        // null is tested before equals, so a String field that was never assigned does not cause a
        // NullPointerException. Strings the reader turned from "null" into "" are skipped as well.
        if (report.sessionId != null && !report.sessionId.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 66), report.sessionId);
        }
        if (report.KI != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 9), report.KI);
        }
        if (report.aDX != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 227), report.aDX);
        }
        if (report.actionType != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 115), report.actionType);
        }
        if (report.MK != null && !report.MK.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 241), report.MK);
        }
        if (report.llsid != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 112), report.llsid);
        }
        // aDY and aDZ are written with no null or emptiness check, unlike the scalar fields around
        // them.
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 214), report.aDY);
        z.putValue(json, StringDecoder.decryptString(new byte[]{}, 240), report.aDZ);
        if (report.posId != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 214), report.posId);
        }
        if (report.contentType != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 96), report.contentType);
        }
        if (report.realShowType != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 188), report.realShowType);
        }
        if (report.photoId != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 38), report.photoId);
        }
        if (report.position != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 13), report.position);
        }
        if (report.aEa != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 3), report.aEa);
        }
        if (report.aEb != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 111), report.aEb);
        }
        if (report.aEc != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 32), report.aEc);
        }
        if (report.Zq != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 52), report.Zq);
        }
        if (report.blockDuration != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 148), report.blockDuration);
        }
        if (report.aEd != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 123), report.aEd);
        }
        if (report.aEe != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 154), report.aEe);
        }
        if (report.aEf != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 245), report.aEf);
        }
        if (report.aEg != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 105), report.aEg);
        }
        // Written even when 0, unlike the neighbouring ints. This field gets a parsed fallback in
        // the reader, and writing it unconditionally keeps an explicit 0 in the output.
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 78), report.contentSourceType);
        if (report.avm != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 42), report.avm);
        }
        if (report.entryPageSource != null && !report.entryPageSource.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 70), report.entryPageSource);
        }
        // z.a receives the nested URLPackage objects and writes each one under its own key. After
        // a read from non-null JSON these objects are never null.
        z.a(json, StringDecryptKt.decryptString(new byte[]{}, 15), report.urlPackage);
        z.a(json, StringDecoder.decryptString(new byte[]{}, 29), report.aEh);
        if (report.UR != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 175), report.UR);
        }
        if (report.aEi != null && !report.aEi.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 94), report.aEi);
        }
        // aEj and aEk go straight to z.putValue, null or not, just as the reader left them.
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 154), report.aEj);
        z.putValue(json, StringDecoder.decryptString(new byte[]{}, 192), report.aEk);
        // The nested n.a object goes through the same z.a call as the URLPackage fields.
        z.a(json, StringDecoder.decryptString(new byte[]{}, 25), report.aEl);
        if (report.aEm != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 204), report.aEm);
        }
        if (report.aEn != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 249), report.aEn);
        }
        // Written unconditionally, like contentSourceType, and backed by a fallback in the reader.
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 120), report.aEo);
        if (report.aaU != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 232), report.aaU);
        }
        // Same unconditional rule for aEp.
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 81), report.aEp);
        if (report.aEq != null && !report.aEq.equals("")) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 10), report.aEq);
        }
        if (report.errorMsg != null && !report.errorMsg.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 74), report.errorMsg);
        }
        // errorCode is written even when 0, so an output object built here always carries an error
        // code entry, even though errorMsg beside it may be skipped.
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 155), report.errorCode);
        if (report.creativeId != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 229), report.creativeId);
        }
        if (report.aEt != null && !report.aEt.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 89), report.aEt);
        }
        // aEu and aEv are passed through without checks, like the other object and array fields.
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 66), report.aEu);
        z.putValue(json, StringDecoder.decryptString(new byte[]{}, 175), report.aEv);
        if (report.downloadDuration != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 48), report.downloadDuration);
        }
        // pageType is also written unconditionally, matching its fallback in the reader.
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 164), report.pageType);
        if (report.aEw != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 198), report.aEw);
        }
        if (report.aEx != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 226), report.aEx);
        }
        if (report.aEy != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 20), report.aEy);
        }
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 11), report.aEA);
        // Only true is written, so false and absent look the same in the output. The reader also
        // turns an absent key into false, so the two sides agree.
        if (report.aEB) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 188), report.aEB);
        }
        if (report.aEC != null && !report.aEC.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 232), report.aEC);
        }
        // aED is the last of the six ints written without a zero check.
        z.putValue(json, StringDecoder.decryptString(new byte[]{}, 180), report.aED);
        if (report.clickTime != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 215), report.clickTime);
        }
        if (report.aEF != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 244), report.aEF);
        }
        if (report.aEG != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 116), report.aEG);
        }
        if (report.aEH != null && !report.aEH.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 141), report.aEH);
        }
        if (report.aEI != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 238), report.aEI);
        }
        if (report.aEJ != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 115), report.aEJ);
        }
        if (report.aEK != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 115), report.aEK);
        }
        if (report.aEL != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 140), report.aEL);
        }
        if (report.aEM != null && !report.aEM.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 80), report.aEM);
        }
        if (report.TN != null && !report.TN.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 147), report.TN);
        }
        if (report.TV != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 131), report.TV);
        }
        if (report.TW != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 143), report.TW);
        }
        if (report.aEN != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 134), report.aEN);
        }
        // aEO and aER, like the other arrays, are written even when null.
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 56), report.aEO);
        if (report.TU != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 109), report.TU);
        }
        z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 146), report.aER);
        if (report.aES != null && !report.aES.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 208), report.aES);
        }
        if (report.aET != null && !report.aET.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 86), report.aET);
        }
        if (report.aEU != null && !report.aEU.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 231), report.aEU);
        }
        if (report.aEV != null && !report.aEV.equals("")) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 194), report.aEV);
        }
        if (report.aEW != null && !report.aEW.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 233), report.aEW);
        }
        if (report.aEX != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 241), report.aEX);
        }
        if (report.aEY != null && !report.aEY.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 190), report.aEY);
        }
        if (report.aEZ != null && !report.aEZ.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 197), report.aEZ);
        }
        // trace is skipped when empty, so a report whose trace was JSON null on input leaves no
        // trace key on output.
        if (report.trace != null && !report.trace.equals("")) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 119), report.trace);
        }
        if (report.aFa != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 225), report.aFa);
        }
        if (report.aFb != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 82), report.aFb);
        }
        if (report.sdkVersion != null && !report.sdkVersion.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 84), report.sdkVersion);
        }
        if (report.aFc != null && !report.aFc.equals("")) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 120), report.aFc);
        }
        if (report.aar != null && !report.aar.equals("")) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 37), report.aar);
        }
        // sdkType, aFd, aFe and aAd follow the non-zero rule, so a value of 0 is simply absent
        // from the output.
        if (report.sdkType != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 50), report.sdkType);
        }
        if (report.aFd != 0) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 227), report.aFd);
        }
        if (report.aFe != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 199), report.aFe);
        }
        if (report.aAd != 0) {
            z.putValue(json, StringDecoder.decryptString(new byte[]{}, 96), report.aAd);
        }
        // KF and KG are the final String fields, written only when non-empty.
        if (report.KF != null && !report.KF.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 119), report.KF);
        }
        if (report.KG != null && !report.KG.equals("")) {
            z.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 39), report.KG);
        }
        // The returned object is the argument itself when it was non-null. Keys the caller had
        // already put there remain, alongside the ones added here.
        return json;
    }
}
