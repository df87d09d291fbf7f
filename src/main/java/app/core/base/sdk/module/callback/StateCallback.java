/*
 * Listener for a state string, an info string and a reset signal.
 */
package app.core.base.sdk.module.callback;

public interface StateCallback {
    void onStateChanged(String state);
    void onInfo(String info);
    void onReset();
}
