package app.activityresult.fragment;

/** An optional service told of each finished route request, with its state (0 other, 1 and 2 the matched results). */
public interface NetworkUtil {
    void dispatch(ImageRequest request, int state);
}
