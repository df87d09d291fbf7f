package app.core;

/**
 * Told of push events (PushFacade.addListener). Implementations name the call onResult; the dispatcher calls
 * onEvent, the same call.
 */
public interface PushListener {
    void onResult(String eventType, String msg);

    default void onEvent(String eventType, String msg) {
        onResult(eventType, msg);
    }
}
