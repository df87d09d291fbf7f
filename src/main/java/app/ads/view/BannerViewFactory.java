/*
 * Builds the media view for a native ad. createImageView reuses the ad's existing media view or
 * creates a remote image view from one of its URLs. createItemView inflates the item layout, puts
 * that image inside it, sets the image type and may hide the source label. attachItemView stores
 * the whole container as the ad's media view, so a later createImageView call on the same ad
 * returns that container instead of building a new image.
 */
package app.ads.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.crypto.text.StringDecryptKt;
import app.res.generated.R;
import ads.nativead.view.NativeAd;
import app.telemetry.report.AdSdkController;
import app.util.LogUtil;
import com.quaneto.HeadlineAdapter;
import ad.express.loader.RemoteImageView;
import com.text.codec.StringDecoder;

import java.util.List;
import java.util.Random;

public class BannerViewFactory {

    public static void attachItemView(NativeAd nativeAd, int layoutType) {
        // business logic: bind a display item view to the ad
        View itemView = createItemView(nativeAd, layoutType);
        nativeAd.setMediaView(itemView);
    }

    public static View createItemView(NativeAd nativeAd, int layoutType) {
        // business logic: inflate the container holding the ad image and the source label
        LayoutInflater inflater = LayoutInflater.from(AdSdkController.getInstance().getCurrentActivity());
        // Inflated with no parent, so the caller decides where the container is attached.
        View container = inflater.inflate(R.layout.native_ad_item, null);

        FrameLayout imageWrap = container.findViewById(R.id.image_container);
        TextView sourceLabel = container.findViewById(R.id.source_label);
        RemoteImageView imageView = container.findViewById(R.id.ad_image);

        imageWrap.addView(createImageView(nativeAd));
        imageView.setImageType(layoutType);

        // business logic: hide the source label when the ad parameter list holds the flag
        List<String> params = nativeAd.getAdParam().getList(StringDecryptKt.decryptString(new byte[]{}, 180));
        // The label is hidden only when the flag value appears in the ad's parameter list.
        if (params.contains(StringDecoder.decode(new byte[]{}, 157))) {
            // INVISIBLE keeps the label's space in the layout, unlike GONE.
            sourceLabel.setVisibility(View.INVISIBLE);
        }

        return container;
    }

    public static View createImageView(NativeAd nativeAd) {
        // business logic: prefer cached image view from the ad, else load via UrlImageView
        View view = nativeAd.getMediaView();
        if (view == null) {
            String url;
            List<String> imageList = nativeAd.getImageUrls();
            if (imageList != null && !imageList.isEmpty()) {
                // Picks one image uniformly, e.g. with 3 URLs nextInt(3) returns 0, 1 or 2.
                int index = new Random().nextInt(imageList.size());
                LogUtil.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 55)
                        + imageList.size() + StringDecryptKt.decryptString(new byte[]{}, 2)
                        + index);
                url = imageList.get(index);
            } else {
                // With an empty or null list, the ad's main image URL is used instead.
                url = nativeAd.getMainImageUrl();
            }
            RemoteImageView image = new RemoteImageView(AdSdkController.getInstance().getApplication());
            // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageUrl(url);
            view = image;
        }
        return view;
    }
}
