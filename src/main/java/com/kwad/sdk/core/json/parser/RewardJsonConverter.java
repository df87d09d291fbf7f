/*
 * Converts a RewardInfo model to and from a JSONObject, carrying two fields, duration and count,
 * under keys produced at run time by decoding calls. The public parser methods cast the model and
 * delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.text.codec.StringDecoder;

import app.crypto.text.StringDecryptKt;

import org.json.JSONObject;

public final class RewardJsonConverter implements JsonParser {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException if model is not a RewardInfo.
    parseFields((RewardInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeFields((RewardInfo) model, json);
  }

  private static void parseFields(RewardInfo rewardInfo, JSONObject json) {
    // A null object leaves the model untouched.
    if (json == null) {
      return;
    }

    // optLong and optInt return 0 for an absent or non-numeric key, so missing fields overwrite
    // the model with 0.
    rewardInfo.duration = json.optLong(StringDecryptKt.decryptString(new byte[]{}, 89));
    rewardInfo.count = json.optInt(StringDecoder.decode(new byte[]{}, 140));
  }

  // Only non-default values are written to the JSON object.
  private static JSONObject writeFields(RewardInfo rewardInfo, JSONObject json) {
    if (json == null) {
      // A null target gets a fresh object, so the result is never null.
      json = new JSONObject();
    }
    // With duration 0 and count 5, only the count key is written; parsing that back restores
    // duration as 0.
    if (rewardInfo.duration != 0L) {
      JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 222), rewardInfo.duration);
    }
    if (rewardInfo.count != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 235), rewardInfo.count);
    }

    return json;
  }
}
