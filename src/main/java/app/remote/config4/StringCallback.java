package app.remote.config4;

/** Receives a config's content (empty when there is none). */
public interface StringCallback {
    void onResult(String content);
}
