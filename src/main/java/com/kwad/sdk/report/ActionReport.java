/*
 * Builds one report payload as a JSON object. The shared environment fields from StrategyManager
 * come first, followed by the action's id, its JSON text and the timestamp of the triggering
 * event. toJson and toString both expose that single payload.
 */
package com.kwad.sdk.report;

import androidx.annotation.NonNull;

import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public final class ActionReport implements JsonConvertible {

  public JSONObject payload = new JSONObject();
  public String actionId = UUID.randomUUID().toString();

  public ActionReport(String actionId, String actionJson, TrackEvent event) {
    this.actionId = actionId;
    // Needs StrategyManager.init to have set the environment first, because getEnvironment returns
    // null until then.
    JSONObject header = StrategyManager.getInstance().getEnvironment().getCommonInfo();
    // Copy the common environment fields into the payload.
    Iterator<String> keys = header.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      Object value = header.opt(key);
      JsonUtils.putObject(this.payload, key, value);
    }

    JsonUtils.putValue(this.payload, StringDecryptKt.decrypt(new byte[]{}, 217), actionId);
    JsonUtils.putValue(this.payload, StringDecoder.decode(new byte[]{}, 49), actionJson);
    JsonUtils.putValue(this.payload, StringDecoder.decode(new byte[]{}, 159), event.timestamp);
    JsonUtils.putValue(this.payload, StringDecoder.decode(new byte[]{}, 33), actionId);
  }

  @Override
  public JSONObject toJson() {
    // Returns the live payload rather than a copy, so a caller's changes show up in later toString
    // output.
    return payload;
  }

  @NonNull
  @Override
  public String toString() {
    return this.toJson().toString();
  }
}
