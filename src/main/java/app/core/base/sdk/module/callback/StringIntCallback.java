/*
 * Callback that passes a string flag together with an int value.
 */
package app.core.base.sdk.module.callback;

public interface StringIntCallback {
    void onStatus(String flag, int value);
}
