package app.activityresult.fragment;

/**
 * Holds a {@link RequestManager} together with a {@link FragmentRequest}.
 *
 * @see RequestManager
 */
public final class ModuleHolder implements Initializer.Callback2 {
    public final RequestManager dispatcher;
    public final FragmentRequest request;

    public ModuleHolder(RequestManager dispatcher, FragmentRequest request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }
}
