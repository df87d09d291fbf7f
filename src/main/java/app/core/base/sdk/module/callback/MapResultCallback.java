/*
 * Callback that hands back a map from String keys to Integer values.
 */
package app.core.base.sdk.module.callback;

import java.util.HashMap;

public interface MapResultCallback {
    void onMapResult(HashMap<String, Integer> data);
}
