package app.activityresult.fragment;

/**
 * A route interceptor: {@link #load} gets each request before it is navigated, and continues it through
 * {@code request.callback.onComplete()}.
 */
public interface FragmentConfig {
    interface Callback {
        void onComplete();
    }

    void load(ImageRequest request);
}
