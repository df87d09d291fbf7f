// Stand-in for the analytics SDK's report cache (app.database.helpers.ReportCache: its database of pending reports and
// their upload; not in the tree, served by no registry): it keeps the pending rows in memory and counts them; a flush
// drops them and sends nothing.
package app.database.helpers;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ReportCache {
    private static final ReportCache INSTANCE = new ReportCache();
    private final List<String[]> rows = new ArrayList<>();

    public static ReportCache getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public synchronized void insertCache(String action, String json) {
        rows.add(new String[]{action, json});
    }

    public void insertEvent(String action, String json) {
        insertCache(action, json);
    }

    public void postEvent(String action, Map<String, Object> params) {
        insertCache(action, new JSONObject(params).toString());
    }

    public synchronized int count() {
        return rows.size();
    }

    public synchronized void flush() {
        rows.clear();
    }

    public void flushLogs() {
        flush();
    }

    public void flushEvents() {
        flush();
    }
}
