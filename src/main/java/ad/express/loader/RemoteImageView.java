package ad.express.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.bitmap.cache.BitmapCache;

/** An image view that shows the picture at a URL once the bitmap cache has it. */
public class RemoteImageView extends ImageView {
    private String imageUrl;

    public RemoteImageView(Context context) {
        super(context);
    }

    public RemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(final String url) {
        imageUrl = url;
        if (url == null || url.isEmpty()) return;
        BitmapCache.getShared().load(getContext(), url, new BitmapCache.LoadCallback() {
            @Override
            public void onLoadSuccess(final String loadedUrl, final Bitmap bitmap) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageUrl)) setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void onLoadFail(String failedUrl, String message) {
            }
        });
    }

    /** How the picture fills the view: 1 keeps its proportions inside the view, otherwise it is stretched to fill it. */
    public void setImageType(int imageType) {
        setScaleType(imageType == 1 ? ScaleType.FIT_CENTER : ScaleType.FIT_XY);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
