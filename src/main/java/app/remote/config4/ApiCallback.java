package app.remote.config4;

import java.util.HashMap;

/** Receives the server's answer to a rule report: its status (204 when the request failed), id, name and payload. */
public interface ApiCallback {
    void onResult(int status, String id, String name, HashMap<String, Object> payload);
}
