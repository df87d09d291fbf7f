package ad.core.sdk.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The ad keys with a load under way and those whose last load failed; both cleared when a network is set up. */
public final class LoadState {
    private static final Set<String> pending = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> failed = Collections.synchronizedSet(new HashSet<>());

    private LoadState() {
    }

    public static void clearPending() {
        pending.clear();
    }

    public static void clearFailed() {
        failed.clear();
    }
}
