/*
 * Describes one sampling rule read from JSON: a probability, a type, a device filter and an event
 * filter. StrategyManager takes the first rule whose two filters pass and whose probability is at
 * least its per-process random value. Parsing only goes one way: every toJson here returns null.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.text.StringDecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Rule implements JsonConvertible {
  public DeviceFilter deviceFilter;
  public EventFilter eventFilter;
  public double probability;
  public int type;

  public Rule() {
  }

  @Override
  public JSONObject toJson() {
    return null;
  }

  public void parseJson(@Nullable JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optDouble yields NaN when the key is missing, and StrategyManager.findRule skips any rule
    // whose probability is not above 0, so such a rule never matches.
    probability = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 18));
    // A missing type defaults to 1; StrategyManager only distinguishes type 2 from everything else
    // when it hands a matched event on.
    type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 71), 1);

    // Once the rule's JSON is present, both filters are always created. If a filter's own object
    // is absent, its parseJson returns early and leaves its lists null, which the matchers read as
    // no restriction.
    deviceFilter = new DeviceFilter();
    deviceFilter.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 57)));

    eventFilter = new EventFilter();
    eventFilter.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 142)));
  }

  public static final class DeviceFilter implements JsonConvertible {
    public static int STATE_UNKNOWN = -1;
    public static int STATE_REJECTED = 0;
    public static int STATE_PASSED = 1;
    public List<String> deviceIds;
    public List<String> appIds;
    public List<String> sdkVersions;
    /**
     * Starts unknown. StrategyManager.checkDeviceFilter evaluates the filter on first use and
     * stores the outcome here, so later events reuse it without reading device data again.
     */
    public int state = STATE_UNKNOWN;

    public final boolean isPassed() {
      return state == STATE_PASSED;
    }

    public final void setPassed(boolean result) {
      this.state = result? STATE_PASSED : STATE_REJECTED;
    }

    public DeviceFilter() {
    }

    @Override
    public JSONObject toJson() {
      return null;
    }

    public void parseJson(@Nullable JSONObject jsonObject) {
      if (jsonObject == null) {
        return;
      }
      // A new list is made even when the key is absent, so a missing key gives an empty list,
      // which the matchers also read as no restriction.
      appIds = new ArrayList<>();
      JSONArray jsonArray = jsonObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 70));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          appIds.add(jsonArray.optString(i));
        }
      }
      sdkVersions = new ArrayList<>();
      jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 130));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          sdkVersions.add(jsonArray.optString(i));
        }
      }
      deviceIds = new ArrayList<>();
      jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 0));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          deviceIds.add(jsonArray.optString(i));
        }
      }
    }
  }

  public static final class EventFilter implements JsonConvertible {
    public List<String> tagWhitelist;
    public List<String> typeWhitelist;
    public List<String> detailKeywords;

    public EventFilter() {
    }

    @Override
    public JSONObject toJson() {
      return null;
    }

    public void parseJson(@Nullable JSONObject jsonObject) {
      if (jsonObject == null) {
        return;
      }
      // An empty list lets every event through that check. Tags and types must match exactly,
      // while detail keywords match as substrings.
      tagWhitelist = new ArrayList<>();
      JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 117));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          tagWhitelist.add(jsonArray.optString(i));
        }
      }
      typeWhitelist = new ArrayList<>();
      jsonArray = jsonObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 104));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          typeWhitelist.add(jsonArray.optString(i));
        }
      }
      detailKeywords = new ArrayList<>();
      jsonArray = jsonObject.optJSONArray(StringDecryptKt.decrypt(new byte[]{}, 210));
      if (jsonArray != null) {
        for (int i = 0; i < jsonArray.length(); i++) {
          detailKeywords.add(jsonArray.optString(i));
        }
      }
    }
  }
}
