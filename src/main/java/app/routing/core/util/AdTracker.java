package app.routing.core.util;

/** Text checks of the router. */
public class AdTracker {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
