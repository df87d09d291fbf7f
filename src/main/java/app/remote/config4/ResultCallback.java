package app.remote.config4;

/** Receives a rule result: its type (the scope) and value (the stage reached). */
public interface ResultCallback {
    void onResult(String resultType, String resultValue);
}
