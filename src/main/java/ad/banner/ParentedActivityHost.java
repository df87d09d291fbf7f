package ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Host that also exposes a parent view group.
 */
public interface ParentedActivityHost extends ActivityViewHost {

    @Override
    Activity getActivity();

    ViewGroup getParent();

    @Override
    void onViewEvent(View view, String value);
}
