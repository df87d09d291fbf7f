// Stand-in for the Kuaishou ad SDK's ReportConfigItem (not served by any registry): the JSON model(s) with the fields
// the SDK's own parsers (com.kwad.sdk.core.json.parser, com.kwad.sdk.core.b.a) read and write; parsing and
// writing go through the parser registry (see com.kwad.sdk.core.response.a.a).
package com.kwad.sdk.core.config.item;

public class ReportConfigItem extends ConfigItem<ReportConfigItem.ConfigItemParams> {
    // also a config item (SdkConfig registers one), read as a JSON object under its own key.
    public ReportConfigItem() { super(ReportConfigItem.class.getName(), new ConfigItemParams()); }

    @Override public void readFromJson(org.json.JSONObject json) {
        org.json.JSONObject o = json == null ? null : json.optJSONObject(getKey());
        if (o != null) getValue().parseJson(o);
    }
    @Override public void readFromPreferences(android.content.SharedPreferences sp) { }
    @Override public void writeToEditor(android.content.SharedPreferences.Editor editor) { }


    public static class ConfigItemParams extends com.kwad.sdk.core.response.a.a {
        public String firstValue;
        public String secondValue;
    }
}
