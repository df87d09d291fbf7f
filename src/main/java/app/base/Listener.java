/*
 * Callback contract that reports either a success result or an error.
 */
package app.base;

public interface Listener {

    void onSuccess(Object data);

    void onError(Object error);

}
