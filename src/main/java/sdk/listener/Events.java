/*
 * Declares four callbacks: one-string event, two-string error and progress, and no-argument
 * completion.
 */
package sdk.listener;

public interface Events {
    void onEvent(String message);

    void onError(String error, String message);

    void onComplete();

    void onProgress(String error, String message);
}
