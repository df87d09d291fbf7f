package com.qq.e.comm.managers.setting;

// Stand-in for the GDT (YLH) ad SDK's GlobalSetting (not served by any registry): an in-memory settings object
import org.json.JSONObject;

public final class GlobalSetting {
    private static final JSONObject SETTINGS = new JSONObject();

    public static JSONObject getSettings() { return SETTINGS; }

    /** Records the app's privacy choices; a stand-in SDK reads nothing. */
    public static void setAgreeReadPrivacyInfo(java.util.Map<String, Boolean> map) {
        try {
            SETTINGS.put("privacy", map == null ? null : new JSONObject(map));
        } catch (org.json.JSONException ignored) {
        }
    }
}
