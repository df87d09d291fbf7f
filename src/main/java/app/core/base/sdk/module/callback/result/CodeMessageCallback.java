/*
 * Callback that delivers either a message or an int code with detail.
 */
package app.core.base.sdk.module.callback.result;

public interface CodeMessageCallback {
    void onMessage(String message);
    void onCodeError(int code, String detail);
}
