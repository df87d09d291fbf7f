/*
 * Moves an a_2 record's url and packageName to and from a JSONObject. The d_2 overrides cast and
 * delegate to the helpers. Reading turns a missing or JSON-null value into "", and writing skips
 * null or empty strings.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.a.a.a_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class dq
  implements d_2
{
  /**
   * If both fields are null or empty, nothing is added and the object comes back as it was given,
   * or empty if it was created here.
   */
  private static JSONObject b(a_2 info, JSONObject json)
  {
    if (json == null) {
      json = new JSONObject();
    }
    // empty strings are left out
    String value = info.url;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 112), info.url);
    }
    value = info.packageName;
    if ((value != null) && (!value.equals("")))
    {
      z.putValue(json, StringDecoder.decryptString(new byte[] {}, 83), info.packageName);
    }
    return json;
  }
  
  /**
   * A null json leaves info unchanged. Otherwise both fields are overwritten, so an absent key
   * clears the old value to "".
   */
  private static void a(a_2 info, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // a JSON null is read back as the text "null"
    info.url = json.optString(StringDecryptKt.decryptString(new byte[] {}, 180));
    if (JSONObject.NULL.toString().equals(info.url)) {
      info.url = "";
    }
    info.packageName = json.optString(StringDecoder.decryptString(new byte[] {}, 233));
    if (JSONObject.NULL.toString().equals(info.packageName)) {
      info.packageName = "";
    }
  }
  
  /**
   * Passing any b_2 that is not an a_2 throws ClassCastException at this cast.
   */
  @Override
  public final void a(b_2 model, JSONObject json)
  {
    a((a_2)model, json);
  }
  
  @Override
  public final JSONObject b(b_2 model, JSONObject json)
  {
    return b((a_2)model, json);
  }
}
