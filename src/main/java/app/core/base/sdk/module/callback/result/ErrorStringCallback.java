/*
 * Callback for an int-coded error or three related detail strings.
 */
package app.core.base.sdk.module.callback.result;

public interface ErrorStringCallback {
    void onError(int code, String message);
    void onDetail(String raw, String formatted, String display);
}
