// Stand-in for the analytics SDK's report settings (analytics.session.ReportConfigStore; not in the tree, served by no
// registry): it has no settings and reports nothing; a tap record is an empty map.
package analytics.session;

import java.util.HashMap;
import java.util.Map;

public final class ReportConfigStore {
    private static final ReportConfigStore INSTANCE = new ReportConfigStore();

    public static ReportConfigStore getInstance() {
        return INSTANCE;
    }

    public HashMap<String, Object> buildRecord(int type, String button, String target) {
        return new HashMap<>();
    }

    public void loadFromPrefs() {
    }

    public void reportStats(int millis) {
    }

    public void onConfigUpdate(String action, Map<String, Object> params) {
    }
}
