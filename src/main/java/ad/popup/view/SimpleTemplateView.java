/*
 * Builds a native ad template in code on top of BannerAdView. initViews creates a white
 * LinearLayout holding a media frame and a title/text column, puts a logo holder at the media
 * frame's bottom end, and pins a 24 dp close button to the top end. Subclasses choose only the
 * orientation and the media height. isAdReady fills the texts from adModel, draws the network logo
 * and adds the media and text views to childViews. The two set*Params methods drop a picture or a
 * network media view into the media frame. initViews must have run first, since every other method
 * uses the views it creates.
 */
package ad.popup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.banner.view.BannerAdView;
import ad.res.drawable.icon.AdIcons;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import app.messaging.DensityUtils;

/**
 * The layout the box's plainer templates share, built in code: the ad's media (image or network view) over its
 * title and text, the network's ad mark, and a close button. A template sets its orientation, media height and
 * type; the box places it like the other templates.
 */
public abstract class SimpleTemplateView extends BannerAdView {
    protected LinearLayout rootLayout;
    protected FrameLayout mediaContainer;
    protected TextView titleView;
    protected TextView textView;
    protected LinearLayout logoLayout;
    protected ImageView closeButton;

    protected SimpleTemplateView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /** LinearLayout.VERTICAL (media over text) or HORIZONTAL (media beside text). */
    protected abstract int orientation();

    /** The media's height in dp. */
    protected abstract int mediaHeightDp();

    @Override
    public void initViews() {
        Context context = getContext();
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(orientation());
        rootLayout.setBackgroundColor(Color.WHITE);
        mediaContainer = new FrameLayout(context);
        // The media height is converted to pixels once, so the 16:9 width below is also in pixels.
        int mediaHeight = DensityUtils.dpToPx(context, mediaHeightDp());
        boolean vertical = orientation() == LinearLayout.VERTICAL;
        // Vertical layouts give the media the full width at the set height. Horizontal layouts
        // make it 16:9 of that height, rounded down: a 270 px height gives 270*16/9 = 480 px wide.
        rootLayout.addView(mediaContainer, new LinearLayout.LayoutParams(
                vertical ? ViewGroup.LayoutParams.MATCH_PARENT : mediaHeight * 16 / 9, mediaHeight));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        texts.addView(titleView);
        texts.addView(textView);
        rootLayout.addView(texts, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        logoLayout = new LinearLayout(context);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.END | Gravity.BOTTOM;
        // The logo goes in before any media. Media is later inserted at index 0, so this logo
        // layer stays drawn above it.
        mediaContainer.addView(logoLayout, logoParams);
        addView(rootLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The close button sits on this view beside rootLayout rather than inside it, so it floats
        // over the ad's top end.
        closeButton = new ImageView(context);
        closeButton.setImageResource(AdIcons.closeIcon);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands closing to the base class's closeAd.
                closeAd();
            }
        });
        int closeSize = DensityUtils.dpToPx(context, 24);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize);
        closeParams.gravity = Gravity.END | Gravity.TOP;
        addView(closeButton, closeParams);
        // The binder builder is given rootLayout, not this view, which also holds the close
        // button.
        adData = new AdViewBinder.Builder(rootLayout);
    }

    @Override
    public boolean isAdReady() {
        // With no model there is nothing to show, so the template reports not ready and leaves its
        // views untouched.
        if (adModel == null) {
            return false;
        }
        // A null or empty title or text is skipped, so the view keeps its earlier text, which is
        // empty on a fresh view.
        if (!TextUtils.isEmpty(adModel.getTitle())) {
            titleView.setText(adModel.getTitle());
        }
        if (!TextUtils.isEmpty(adModel.getDesc())) {
            textView.setText(adModel.getDesc());
        }
        setGGLogo(logoLayout);
        childViews.add(mediaContainer);
        childViews.add(titleView);
        childViews.add(textView);
        return true;
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        // CENTER_CROP fills the fixed-height frame and trims the picture's edges when the
        // proportions differ.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        // Index 0 places the picture beneath the logo layer added in initViews.
        mediaContainer.addView(imageView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // A network's own media view gets the same placement. Android's addView throws if that
        // view still has a parent.
        mediaContainer.addView(mediaView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
