/*
 * Supplies string parameters as a map when asked.
 */
package app.databinding.callback;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> getParameters();
}
