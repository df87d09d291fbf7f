package app.image.loader;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/** One image request of {@link ModuleOptions}: options and the image's address, loaded by Glide into a view. */
public final class NetworkUtil {
    private final RequestManager manager;
    private RequestOptions options = new RequestOptions();
    private Object model;

    NetworkUtil(RequestManager manager) {
        this.manager = manager;
    }

    public NetworkUtil centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public NetworkUtil load(Object model) {
        this.model = model;
        return this;
    }

    /** Loads the image as a drawable (Glide's default kind). */
    public NetworkUtil asDrawable() {
        return this;
    }

    /** The no-argument form names no fallback image, so Glide's default stands. */
    public NetworkUtil fallback() {
        return this;
    }

    public void into(ImageView view) {
        manager.load(model).apply(options).into(view);
    }
}
