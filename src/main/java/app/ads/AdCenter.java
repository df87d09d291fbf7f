package app.ads;

/** The callback types of the game side's ad calls (AdBridge): results, a listener and an event handler. */
public final class AdCenter {
    private AdCenter() {
    }

    public interface ResultCallback {
    }

    public interface Listener {
    }

    public interface EventHandler {
    }
}
