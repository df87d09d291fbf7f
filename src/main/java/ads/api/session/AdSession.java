/*
 * Defines an ad session's state, type, data and priority, its parent view link and lifecycle
 * calls, plus a static helper that fills in a default source argument.
 */
package ads.api.session;

import app.cache.pages.ActivityHolder;
import app.ads.view2.ActionType;
import app.ads.view2.MediaAdView;
import com.strings.codec.StringDecoder;

public interface AdSession {
    int getAdState();

    int getAdType();

    ActivityHolder getAdData();

    int getPriority();

    void close();

    MediaAdView getParent();

    void reset();

    void setAdSource(ActionType actionType, String str);

    void setParent(MediaAdView mediaAdView);

    public static final class AdSessionDefaults {
        // Uses "" as the source when bit 2 of the mask marks it as omitted.
        public static void setAdSource(AdSession adSession, ActionType actionType, String str, int mask, Object object) {
            // A non-null trailing object is rejected, so callers must pass null.
            if (object != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 226));
            }
            // For example, mask 2 or 3 passes "", while mask 0 or 1 passes str.
            adSession.setAdSource(actionType, (mask & 2) != 0 ? "" : str);
        }
    }
}
