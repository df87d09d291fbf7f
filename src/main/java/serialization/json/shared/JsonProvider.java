package serialization.json.shared;

import com.google.gson.Gson;

/** The app's one shared Gson instance for JSON conversion. */
public final class JsonProvider {
    private static final Gson GSON = new Gson();

    private JsonProvider() {
    }

    public static Gson get() {
        return GSON;
    }
}
