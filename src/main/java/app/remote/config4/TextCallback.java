package app.remote.config4;

/** Told the scope whose rules have reached their final stage. */
public interface TextCallback {
    void onText(String scope);
}
