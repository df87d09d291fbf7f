/*
 * Callback contract for sending an int value, a string key, or a key with string parameters.
 */
package app.databinding.callback;

import java.util.Map;

public interface EventSender {
    void sendId(int value);
    void sendCode(int value);
    void sendCount(int value);
    void send(String key);
    void sendWithParams(String key, Map<String, String> parameters);
}
