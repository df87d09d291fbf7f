package app.activityresult.fragment;

import android.content.Intent;

/** The caller's side of a route: told when the route finished, with its result. */
public interface RequestOptions {
    void onFinished(FragmentRequest result);

    /** Receives the result of an activity started for a result. */
    interface AnalyticsListener {
        void onResult(int resultCode, Intent data);
    }

    /** A route callback that also takes the started activity's result. */
    abstract class ResultCallback implements RequestOptions, AnalyticsListener {
    }
}
