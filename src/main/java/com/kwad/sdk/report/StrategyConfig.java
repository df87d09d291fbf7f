/*
 * Holds the reporting strategy parsed from JSON: an interval and an ordered list of rules, from
 * which StrategyManager uses the first rule that matches an event.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyConfig implements JsonConvertible {
  public long intervalTime;

  public List<Rule> rules;

  public StrategyConfig() {
  }

  public long getIntervalTime() {
    // Zero or a negative value falls back to 5000 ms; for example, a configured -1 reads as 5000.
    return intervalTime > 0 ? intervalTime : 5 * 1000L;
  }

  @Override
  public JSONObject toJson() {
    return null;
  }

  public void parseJson(@Nullable JSONObject jsonObject) {
    intervalTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 144), 5 * 1000);

    rules = new ArrayList<>();
    // Rules keep the array's order, and that order decides which rule wins when several match.
    JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 8));
    if (jsonArray != null) {
      for (int i = 0; i < jsonArray.length(); i++) {
        Rule rule = new Rule();
        rule.parseJson(jsonArray.optJSONObject(i));
        rules.add(rule);
      }
    }

  }
}
