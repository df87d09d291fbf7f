/*
 * Single-method contract that returns configuration as a map from string keys to arbitrary values.
 */
package app.config3;

import java.util.Map;

public interface ConfigProvider {
    Map<String, Object> getConfig();
}
