/*
 * Generic callback that takes either a value of type T or a text message.
 */
package app.core.base.sdk.module.callback.result;

public interface GenericErrorCallback<T> {
    void onValue(T value);
    void onText(String message);
}
