package app.activityresult.fragment;

import androidx.annotation.RestrictTo;

import app.activityresult.Placeholder;

/**
 * Defines the contract for initializing an {@link ImageRequest}.
 * <p>
 * This interface is intended for internal library use only.
 * </p>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface Initializer {

    interface Callback2 {
    }

    /**
     * Initializes the given {@link ImageRequest}.
     *
     * @param request  The request to initialize
     * @param options  The options of the request
     * @param callback The callback of the initialization
     */
    void initialize(
            ImageRequest request,
            Placeholder options,
            Callback2 callback
    );
}
