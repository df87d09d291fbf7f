package ad.banner;

import com.codec.text.StringDecoder;

import java.util.HashMap;

import ad.box.util.AdLoader;

public class ConfigStore {

    private HashMap<String, String> configMap = null;

    public ConfigStore() {
    }

    public ConfigStore(HashMap<String, String> parsedMap) {
        this.configMap = parsedMap;
    }

    public String getTokenValue() {
        return getValue(StringDecoder.decode(new byte[]{}, 78));
    }

    /**
     * Parse the config JSON and replace the current config when it contains the required key.
     * @param configJson config JSON string
     * @return true when the config was replaced
     */
    public boolean parseConfig(final String configJson) {
        HashMap<String, String> config = AdLoader.parseJsonMap(configJson);
        if (config.containsKey(StringDecoder.decode(new byte[]{}, 178))) {
            this.configMap = config;
            return true;
        }
        return false;
    }

    /**
     * Obtain config by given key
     * @param key key
     * @return config, or an empty string when missing
     */
    public String getValue(final String key) {
        String config = this.configMap != null ? this.configMap.get(key) : null;
        return config == null ? "" : config;
    }

    public String getSecondaryValue() {
        return getValue(StringDecoder.decode(new byte[]{}, 172));
    }

    public String getNameValue() {
        return getValue(StringDecoder.decode(new byte[]{}, 90));
    }
}
