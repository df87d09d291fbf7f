/*
 * Receives an outcome: onSuccess gets the result data, onFailure gets a failure message.
 */
package app.ui.binding.callback;

public interface Callback2 {

    void onSuccess(Object data);

    void onFailure(Object msg);
}
