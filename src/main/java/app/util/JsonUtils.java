/*
 * Reads optional fields from a JSONObject, substituting a caller default instead of throwing.
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

  private JsonUtils() {
    // Not used
  }

  /**
   * Returns def when the field is absent or getString throws; the exception is printed.
   */
  public static String optString(JSONObject jsonObject, String fieldName, String def) {
    if (jsonObject.has(fieldName)) {
        try {
            return jsonObject.getString(fieldName);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return def;
        }
    } else {
      return def;
    }
  }

  /**
   * Follows the same rule as optString, using getInt for the value.
   */
  public static int optInt(JSONObject jsonObject, String fieldName, int def) {
    if (jsonObject.has(fieldName)) {
      try {
        return jsonObject.getInt(fieldName);
      } catch (JSONException ex) {
        ex.printStackTrace();
        return def;
      }
    } else {
      return def;
    }
  }
}
