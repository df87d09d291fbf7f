package app.activityresult.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Collection;

/**
 * The response side of an {@link ImageRequest}, delegating to a {@link RouteManager}.
 */
public class FragmentRequest extends AdSession<FragmentRequest> {
    public Fragment fragment;
    public int thumbnailSize = 200;
    public RouteManager delegate;
    public View view;
    public Class<?> targetClass;
    public boolean enabled;

    public FragmentRequest(@NonNull ImageRequest request, @NonNull Collection<ImageRequest> thumbnails, int thumbnailSize, RequestOptions options) {
        this.delegate = new RouteManager(request, thumbnails, this, options);
    }

    /**
     * Returns the {@link Fragment} instance associated with this response.
     *
     * @return the fragment, or {@code null} if not set
     */
    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Returns the thumbnail size used by this response.
     *
     * @return the thumbnail size
     */
    public int getThumbnailSize() {
        return thumbnailSize;
    }
}
