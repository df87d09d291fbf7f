package ads.ui.view.widget;

import app.util.LogUtil;

/** The ad views' log line: an ad SDK's raw answer written to the app's debug log under a tag. */
public final class AdView {
    public static void reportLog(String tag, String message) {
        LogUtil.logDebug(tag, message);
    }

    private AdView() {
    }
}
