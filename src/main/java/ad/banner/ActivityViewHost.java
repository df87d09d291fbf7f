package ad.banner;

import android.app.Activity;
import android.view.View;

/**
 * Host that supplies an activity and receives view events.
 */
public interface ActivityViewHost {

    Activity getActivity();

    void onViewEvent(View view, String value);
}
