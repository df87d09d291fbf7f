package app.remote.config2;

import java.util.HashMap;

import app.crypto.text.StringDecryptKt;

/**
 * One item of the XML config XmlConfigParser reads: the item tag's attributes, read by name (the attribute names are
 * hidden text like the parser's tag names), and the listener it dispatches an item to by the item's tag.
 */
public class ConfigResponse {
    private final HashMap<String, String> params;

    public ConfigResponse(HashMap<String, String> params) {
        this.params = params;
    }

    private String get(int key) {
        return params.get(StringDecryptKt.decryptString(new byte[]{}, key));
    }

    public String getTag() {
        return get(0x61);
    }

    public String getId() {
        return get(0x62);
    }

    public String getUrl() {
        return get(0x63);
    }

    public String getSource() {
        return get(0x64);
    }

    public interface Callback2 {
        void onFirst(String id);

        void onSecond(String url);

        void onThird(String id);

        void onFourth(String id);

        void onFifth(String id);

        void onPair(String id, String url);

        void onNamedPair(String id, String url);
    }
}
