/*
 * Copies the fields of a b model to and from a JSONObject through the d_2 interface. Its two
 * overrides cast the b_2 argument and hand it to the private static helpers. Reading fills each
 * field with the typed opt accessors, so a missing key becomes "" for a string, 0 for a number and
 * null for the array. Writing adds only fields that carry a value and returns the object it
 * filled. No state is kept between calls, and every key name is computed anew on each call.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.request.model.b;
import com.kwad.sdk.utils.z;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of models and threads, as far as its own
 * code goes.
 */
public final class dp
  implements d_2
{
  /**
   * Fills model in place. A null json returns at once and leaves every field as it was. A non-null
   * json overwrites every listed field, even when its key is absent, so no earlier value survives
   * a read.
   */
  private static void a(b model, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // a JSON null is read back as the text "null"
    model.azm = json.optString(StringDecryptKt.decryptString(new byte[] {}, 31));
    // The check has to come after the read. Both a missing key ("") and a JSON null ("null") end
    // up as "", so the field never holds null after a read. A real string value "null" is also
    // turned into "".
    if (JSONObject.NULL.toString().equals(model.azm)) {
      model.azm = "";
    }
    model.aFw = json.optString(StringDecryptKt.decryptString(new byte[] {}, 184));
    if (JSONObject.NULL.toString().equals(model.aFw)) {
      model.aFw = "";
    }
    model.aFx = json.optString(StringDecoder.decryptString(new byte[] {}, 88));
    if (JSONObject.NULL.toString().equals(model.aFx)) {
      model.aFx = "";
    }
    model.aFy = json.optString(StringDecoder.decryptString(new byte[] {}, 38));
    if (JSONObject.NULL.toString().equals(model.aFy)) {
      model.aFy = "";
    }
    model.azn = json.optString(StringDecoder.decryptString(new byte[] {}, 248));
    if (JSONObject.NULL.toString().equals(model.azn)) {
      model.azn = "";
    }
    model.aFz = json.optString(StringDecryptKt.decryptString(new byte[] {}, 113));
    if (JSONObject.NULL.toString().equals(model.aFz)) {
      model.aFz = "";
    }
    model.aFA = json.optString(StringDecryptKt.decryptString(new byte[] {}, 207));
    if (JSONObject.NULL.toString().equals(model.aFA)) {
      model.aFA = "";
    }
    model.UB = json.optString(StringDecryptKt.decryptString(new byte[] {}, 109));
    if (JSONObject.NULL.toString().equals(model.UB)) {
      model.UB = "";
    }
    // optInt gives 0 when the key is absent or the value can't be read as a number. A numeric
    // string such as "12" gives 12, and a double such as 3.9 is cut to 3.
    model.aaw = json.optInt(StringDecoder.decryptString(new byte[] {}, 206));
    model.aay = json.optInt(StringDecryptKt.decryptString(new byte[] {}, 233));
    model.aFB = json.optString(StringDecryptKt.decryptString(new byte[] {}, 0));
    if (JSONObject.NULL.toString().equals(model.aFB)) {
      model.aFB = "";
    }
    model.aaz = json.optString(StringDecoder.decryptString(new byte[] {}, 67));
    if (JSONObject.NULL.toString().equals(model.aaz)) {
      model.aaz = "";
    }
    // The int fields have no null check, because optInt returns a primitive.
    model.aaB = json.optInt(StringDecryptKt.decryptString(new byte[] {}, 89));
    model.aaC = json.optInt(StringDecryptKt.decryptString(new byte[] {}, 21));
    model.aFC = json.optInt(StringDecoder.decryptString(new byte[] {}, 202));
    model.aFD = json.optInt(StringDecryptKt.decryptString(new byte[] {}, 176));
    model.aFE = json.optString(StringDecryptKt.decryptString(new byte[] {}, 89));
    if (JSONObject.NULL.toString().equals(model.aFE)) {
      model.aFE = "";
    }
    model.aFF = json.optString(StringDecoder.decryptString(new byte[] {}, 113));
    if (JSONObject.NULL.toString().equals(model.aFF)) {
      model.aFF = "";
    }
    model.aFG = json.optString(StringDecryptKt.decryptString(new byte[] {}, 92));
    if (JSONObject.NULL.toString().equals(model.aFG)) {
      model.aFG = "";
    }
    model.aFH = json.optInt(StringDecoder.decryptString(new byte[] {}, 98));
    model.aFI = json.optString(StringDecoder.decryptString(new byte[] {}, 53));
    if (JSONObject.NULL.toString().equals(model.aFI)) {
      model.aFI = "";
    }
    model.aav = json.optString(StringDecoder.decryptString(new byte[] {}, 124));
    if (JSONObject.NULL.toString().equals(model.aav)) {
      model.aav = "";
    }
    model.aFJ = json.optString(StringDecoder.decryptString(new byte[] {}, 22));
    if (JSONObject.NULL.toString().equals(model.aFJ)) {
      model.aFJ = "";
    }
    model.aFK = json.optString(StringDecryptKt.decryptString(new byte[] {}, 78));
    if (JSONObject.NULL.toString().equals(model.aFK)) {
      model.aFK = "";
    }
    // optJSONArray gives null when the key is missing or holds something other than an array. It
    // is the only field that can come back null from a read.
    model.aFL = json.optJSONArray(StringDecoder.decryptString(new byte[] {}, 47));
    model.aFM = json.optString(StringDecoder.decryptString(new byte[] {}, 198));
    if (JSONObject.NULL.toString().equals(model.aFM)) {
      model.aFM = "";
    }
    model.uaid = json.optString(StringDecoder.decryptString(new byte[] {}, 6));
    if (JSONObject.NULL.toString().equals(model.uaid)) {
      model.uaid = "";
    }
    model.aFN = json.optString(StringDecoder.decryptString(new byte[] {}, 161));
    if (JSONObject.NULL.toString().equals(model.aFN)) {
      model.aFN = "";
    }
    model.aFO = json.optInt(StringDecoder.decryptString(new byte[] {}, 2));
    model.aFP = json.optString(StringDecoder.decryptString(new byte[] {}, 18));
    if (JSONObject.NULL.toString().equals(model.aFP)) {
      model.aFP = "";
    }
    model.aFQ = json.optString(StringDecoder.decryptString(new byte[] {}, 249));
    if (JSONObject.NULL.toString().equals(model.aFQ)) {
      model.aFQ = "";
    }
    model.aFR = json.optString(StringDecryptKt.decryptString(new byte[] {}, 170));
    if (JSONObject.NULL.toString().equals(model.aFR)) {
      model.aFR = "";
    }
    // aFS is read as a 64-bit long, so values beyond the int range are kept. It defaults to 0L
    // when absent.
    model.aFS = json.optLong(StringDecryptKt.decryptString(new byte[] {}, 149));
    model.aFT = json.optString(StringDecoder.decryptString(new byte[] {}, 57));
    if (JSONObject.NULL.toString().equals(model.aFT)) {
      model.aFT = "";
    }
    model.aFU = json.optString(StringDecryptKt.decryptString(new byte[] {}, 237));
    if (JSONObject.NULL.toString().equals(model.aFU)) {
      model.aFU = "";
    }
  }
  
  /**
   * Passing null makes a fresh JSONObject. Otherwise the caller's object is filled, and that same
   * object is returned.
   */
  private static JSONObject b(b model, JSONObject json)
  {
    if (json == null) {
      json = new JSONObject();
    }
    // empty strings and zero numbers are left out
    String value = model.azm;
    // Null and "" are both skipped. A field that a read set to "" therefore writes no key, and
    // reading that output again gives "" once more, so empty strings hold steady across round
    // trips.
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 135), model.azm);
    }
    value = model.aFw;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 252), model.aFw);
    }
    value = model.aFx;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 151), model.aFx);
    }
    value = model.aFy;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 31), model.aFy);
    }
    value = model.azn;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 101), model.azn);
    }
    value = model.aFz;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 95), model.aFz);
    }
    value = model.aFA;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 160), model.aFA);
    }
    value = model.UB;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 209), model.UB);
    }
    // Zero counts as unset. An aaw of 0 writes nothing and reads back as 0 through optInt, so it
    // survives the round trip. A nonzero value, -1 included, is written.
    if (model.aaw != 0)
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 92), model.aaw);
    }
    if (model.aay != 0)
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 147), model.aay);
    }
    value = model.aFB;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 204), model.aFB);
    }
    value = model.aaz;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 127), model.aaz);
    }
    if (model.aaB != 0)
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 25), model.aaB);
    }
    if (model.aaC != 0)
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 119), model.aaC);
    }
    if (model.aFC != 0)
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 185), model.aFC);
    }
    if (model.aFD != 0)
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 173), model.aFD);
    }
    value = model.aFE;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 209), model.aFE);
    }
    value = model.aFF;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 22), model.aFF);
    }
    value = model.aFG;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 251), model.aFG);
    }
    if (model.aFH != 0)
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 255), model.aFH);
    }
    value = model.aFI;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 117), model.aFI);
    }
    value = model.aav;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 39), model.aav);
    }
    value = model.aFJ;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 220), model.aFJ);
    }
    value = model.aFK;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 58), model.aFK);
    }
    // Unlike every other field, aFL is handed over with no check, so a null or empty array still
    // goes to z.putValue.
    z.putValue(json, StringDecoder.decryptString(new byte[] {}, 254), model.aFL);
    value = model.aFM;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 124), model.aFM);
    }
    value = model.uaid;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 229), model.uaid);
    }
    value = model.aFN;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 61), model.aFN);
    }
    if (model.aFO != 0)
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 157), model.aFO);
    }
    value = model.aFP;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 128), model.aFP);
    }
    value = model.aFQ;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 77), model.aFQ);
    }
    value = model.aFR;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 156), model.aFR);
    }
    // aFS is compared with 0L, and any nonzero long, negative ones included, is written.
    if (model.aFS != 0L)
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 152), model.aFS);
    }
    value = model.aFT;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 138), model.aFT);
    }
    value = model.aFU;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 141), model.aFU);
    }
    return json;
  }
  
  /**
   * The cast means any b_2 that is not a b throws ClassCastException. A null model with a null
   * json returns quietly, but with a non-null json it fails at the first field write.
   */
  @Override
  public final void a(b_2 model, JSONObject json)
  {
    a((b)model, json);
  }
  
  /**
   * The same cast applies here. A null model always fails at the first field read, because a null
   * json is first replaced by a new object.
   */
  @Override
  public final JSONObject b(b_2 model, JSONObject json)
  {
    return b((b)model, json);
  }
}
