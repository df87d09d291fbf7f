package app.databinding2;

import java.util.Map;

public interface ActionCallback {
    void onSelect(int id);
    void onMessage(String data);
    void onState(int state);
    void onMode(int mode);
    void onParams(String tag, Map<String, String> map);
}
