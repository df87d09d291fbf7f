/*
 * Three-stage callback: start, numbered steps, then status, url and path.
 */
package app.core.base.sdk.module.callback.result;

public interface TripleResultCallback {
    void onStart();
    void onStep(int step);
    void onComplete(String status, String url, String path);
}
