// Stand-in for the Kuaishou ad SDK's TipsConfigItem (not served by any registry): a grouped setting kept as a JSON object under its own key.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class TipsConfigItem extends ConfigItem<JSONObject> {
    public TipsConfigItem() { super(TipsConfigItem.class.getName(), new JSONObject()); }

    @Override public void readFromJson(JSONObject json) {
        JSONObject o = json == null ? null : json.optJSONObject(getKey());
        if (o != null) setValue(o);
    }
    @Override public void readFromPreferences(SharedPreferences sp) {
        if (sp != null && sp.contains(getKey())) {
            try {
                setValue(new JSONObject(sp.getString(getKey(), "{}")));
            } catch (Exception ignored) {
            }
        }
    }
    @Override public void writeToEditor(SharedPreferences.Editor editor) {
        if (editor != null) editor.putString(getKey(), getValue().toString());
    }
}
