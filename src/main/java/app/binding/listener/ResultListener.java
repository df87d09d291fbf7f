/*
 * Declares a single callback reporting a success flag and a message.
 */
package app.binding.listener;

public interface ResultListener {
    public void onResult(boolean success, String message);
}
