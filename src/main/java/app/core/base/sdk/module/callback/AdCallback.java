/*
 * Listener for an ad's show, close, click, reward, progress, error and skip events.
 */
package app.core.base.sdk.module.callback;

public interface AdCallback {
    void onAdShow();
    void onClose();
    void onClick();
    void onReward();
    void onProgress(int progress);
    void onError(String error);
    void onSkip();
}
