// Stand-in for the analytics SDK's upload listener (analytics.session.AnalyticsListener; not in the tree, served by no
// registry): it starts nothing and sends nothing.
package analytics.session;

public final class AnalyticsListener {
    private static final AnalyticsListener INSTANCE = new AnalyticsListener();

    public static AnalyticsListener getInstance() {
        return INSTANCE;
    }

    public void start() {
    }

    public void flush() {
    }
}
