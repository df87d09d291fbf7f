/*
 * Declares put and remove by string key, a two-string query returning a string, and callback-based
 * session binding.
 */
package sdk.listener;

import app.core.base.sdk.module.callback.BooleanResultCallback;

public interface Requester {
    void putValue(String key, String value);

    void bindSession(BooleanResultCallback callback);

    void remove(String key);

    String query(String id, String key);
}
