/*
 * Represents one tracked event: a tag, a type, a detail, its creation time and the sampling
 * probability of the rule that matched it. StrategyManager builds it with the chained setters and
 * stamps the probability after a rule matches; toJson turns it into a JSON object.
 */
package com.kwad.sdk.report;

import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class TrackEvent implements JsonConvertible {
  /**
   * Taken at construction, so it records when track built the event, not when the worker matched
   * it.
   */
  public long timestamp = System.currentTimeMillis();
  public String eventTag;
  public String eventType;
  public String eventDetail;
  public double probability;

  public TrackEvent() {
  }

  public static TrackEvent create() {
    return new TrackEvent();
  }

  public final TrackEvent setEventTag(String eventTag) {
    this.eventTag = eventTag;
    return this;
  }

  public final TrackEvent setEventType(String eventType) {
    this.eventType = eventType;
    return this;
  }

  public final TrackEvent setEventDetail(String eventDetail) {
    this.eventDetail = eventDetail;
    return this;
  }

  public final TrackEvent setProbability(double probability) {
    this.probability = probability;
    return this;
  }

  @Override
  public JSONObject toJson() {
    JSONObject object = new JSONObject();
    JsonUtils.putDouble(object, StringDecryptKt.decrypt(new byte[]{}, 210), probability);
    // Also writes the inverse of the probability; for example, 0.25 gives 4. The probability stays
    // 0 until StrategyManager sets it, and invertRatio throws on 0.
    JsonUtils.putDouble(object, StringDecoder.decode(new byte[]{}, 115), SdkUtils.invertRatio(probability));
    JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 67), timestamp);
    JsonUtils.putValue(object, StringDecryptKt.decrypt(new byte[]{}, 22), eventTag);
    JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 204), eventType);
    JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 249), eventDetail);
    return object;
  }
}
