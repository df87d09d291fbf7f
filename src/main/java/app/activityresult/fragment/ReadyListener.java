package app.activityresult.fragment;

import androidx.annotation.NonNull;

public interface ReadyListener {
    /**
     * Called with a request and its {@link FragmentRequest}.
     *
     * @param request The {@link ImageRequest}
     * @param response The {@link FragmentRequest} of the request
     */
    void onReady(@NonNull ImageRequest request, @NonNull FragmentRequest response);
}
