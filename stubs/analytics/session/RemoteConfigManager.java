// Stand-in for the analytics SDK's remote config (analytics.session.RemoteConfigManager; not in the tree, served by no
// registry): it fetches nothing, so no event is on its allow list, its ordered list or a tier list.
package analytics.session;

import java.util.Map;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
    }

    public void fetchRemote() {
    }

    public boolean isInAllowed(String key) {
        return false;
    }

    public boolean isInOrderedList(String key) {
        return false;
    }

    public int getListTier(String key) {
        return -1;
    }

    public void recordEvent(int tier, String key, Map<String, Object> value) {
    }
}
