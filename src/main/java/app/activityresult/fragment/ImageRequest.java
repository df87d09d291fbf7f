package app.activityresult.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.atomic.AtomicInteger;

import app.activityresult.AppSupport;
import app.activityresult.Placeholder;
import app.crypto.text.StringDecryptKt;

/**
 * A request for a source {@link Uri}.
 *
 * <p>Each instance of this class is bound to a unique tag (see {@link #getRequestTag()}).</p>
 */
public class ImageRequest extends AdSession<ImageRequest> {
    /**
     * A global counter used to assign a unique tag to each new {@link ImageRequest} instance.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public Uri uri;
    public FragmentConfig.Callback callback;
    public Placeholder options;
    public Context context;
    public Lifecycle lifecycle;
    public ActivityResultLauncher<Intent> launcher;
    public boolean finished;
    public long delayMillis;
    public int priority;
    public String requestTag;

    public ImageRequest(@NonNull Uri uri) {
        this.uri = uri;
        this.requestTag = String.valueOf(idCounter.getAndIncrement());
        putParam(StringDecryptKt.decryptString(new byte[]{}, 249), uri.toString());
    }

    /**
     * Parses the given URI string into a {@link Uri} and constructs an {@link ImageRequest}.
     *
     * @param uri a URI-formatted string, or {@code null} for an empty {@link Uri}
     * @return a new {@link ImageRequest} instance
     */
    public static ImageRequest fromUriString(String uri) {
        return new ImageRequest(uri == null ? Uri.EMPTY : Uri.parse(uri));
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the tag associated with this {@link ImageRequest} instance.
     */
    public String getRequestTag() {
        return requestTag;
    }

    /**
     * Returns the source {@link Uri} of this request.
     *
     * @return the source {@link Uri}
     */
    @NonNull
    public Uri getUri() {
        return uri;
    }

    /**
     * Starts the request with the given {@link Context} and {@link RequestOptions}.
     *
     * @param context the context to use; {@link AppSupport#getContext()} is used when {@code null}
     * @param options the {@link RequestOptions} used to configure the request
     */
    public void start(Context context, RequestOptions options) {
        this.context = context == null ? AppSupport.getContext() : context;
        RequestManager.create(this, options).execute();
    }
}
