package app.ui.action;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface ActionHandler {
    boolean canHandleView(View view);

    void attachToView(FragmentActivity fragmentActivity, View view);

    void onActivityCreated(Activity activity);
}
