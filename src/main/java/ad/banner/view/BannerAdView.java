/*
 * Displays a native ad as a banner view and reports its load and show outcomes to the ad's
 * tracker. Construction resolves the ad's media in a fixed order: a ready media view, then a
 * cached bitmap, then an image downloaded through the shared bitmap cache. Each path that succeeds
 * sets loaded. renderAd, and the download success callback, then register the clickable views and
 * call bindAd. bindAd reports the show and hands the view either to an activity host or to the
 * banner plugin. The view also shows download progress on an action label and builds a logo row.
 */
package ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.text.decoder.StringDecoder;
import com.xxz.mfztfd.R;

import java.util.List;

import app.util.LogUtil;
import app.bitmap.cache.BitmapCache;
import app.messaging.DensityUtils;
import ad.banner.ActivityViewHost;
import ad.banner.AdInfo;
import ad.banner.BannerManager;
import ads.nativead.view.AdClickView;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import app.crypto.text.StringDecryptKt;

public abstract class BannerAdView extends BaseAdView {
    public BannerAdView(@NonNull Context context, NativeAd nativeAd) {
        this(context, null, nativeAd);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAd nativeAd) {
        this(context, attrs, 0, nativeAd);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAd nativeAd) {
        super(context, attrs, defStyleAttr, nativeAd);
        // A null host is passed here, so when a download finishes, its callback calls bindAd with
        // null and the view is placed through BannerManager's plugin.
        if (isAdReady()) {
            setAdResources(null);
        }
    }

    @Override
    public void renderAd(ActivityViewHost actHost) {
        if (loaded) {
            if (adData != null) {
                registerView(adData.build());
            }
            bindAd(actHost, getAdType());
        }
    }

    // Falls back to 1000 when the value is negative.
    public int getRefreshInterval(AdInfo tracker) {
        // Zero is kept as zero; only values below zero, such as -1, become 1000.
        int refreshInterval = tracker.getInt(StringDecryptKt.decryptString(new byte[]{}, 114));
        return refreshInterval < 0 ? 1000 : refreshInterval;
    }

    /**
     * Returns the first non-empty entry of the image URL list. For example, a list of "", null and
     * "a" gives "a". A null, empty or all-empty list falls back to the main image URL, which may
     * itself be empty. The result is null only when adModel is null.
     */
    public String getImageUrl() {
        if (adModel != null) {
            List<String> urls = adModel.getImageUrls();
            if (urls != null && urls.size() > 0) {
                for (String url : urls) {
                    if (!TextUtils.isEmpty(url)) return url;
                }
            }
            return adModel.getMainImageUrl();
        }
        return null;
    }


    /**
     * Delegates to the shared BitmapCache with this view's context; the callback is invoked by the
     * cache.
     */
    public void loadImage(String url, BitmapCache.LoadCallback cb) {
        BitmapCache.getShared().load(getContext(), url, cb);
    }

    /**
     * CENTER_CROP fills the view and crops any overflow. A null bitmap yields a view showing only
     * the media background color.
     */
    public ImageView createBitmapView(Context context, Bitmap bitmap) {
        ImageView frontImageView = new ImageView(context);
        frontImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        frontImageView.setTag(StringDecoder.decode(new byte[]{}, 32));
        if (bitmap != null) {
            frontImageView.setImageBitmap(bitmap);
        } else {
            frontImageView.setBackgroundColor(getResources().getColor(R.color.ad_box_media_bg));
        }

        return frontImageView;
    }

    @Override
    public void bindAd(ActivityViewHost activityViewHost, String viewType) {
        // prepare and startTracking run before the status check, so the status read below reflects
        // a started tracker.
        if (tracker != null) {
            tracker.prepare();
            tracker.startTracking();

            // A status of -1 skips tracker reporting and logs a SHOW_ERROR event through AdInfo
            // with the tracker's source tag instead.
            if (tracker.getStatus() != -1) {
                // A show is reported only when none of the five parameters equals its paired
                // value, ignoring case. Any single match suppresses it. Because each comparison is
                // called on the constant, a null parameter simply counts as no match.
                if (!StringDecryptKt.decryptString(new byte[]{}, 35).equalsIgnoreCase(tracker.getParam(StringDecoder.decode(new byte[]{}, 140)))
                        && !StringDecoder.decode(new byte[]{}, 68).equalsIgnoreCase(tracker.getParam(StringDecoder.decode(new byte[]{}, 72)))
                        && !StringDecryptKt.decryptString(new byte[]{}, 16).equalsIgnoreCase(tracker.getParam(StringDecryptKt.decryptString(new byte[]{}, 163)))
                        && !StringDecoder.decode(new byte[]{}, 236).equalsIgnoreCase(tracker.getParam(StringDecoder.decode(new byte[]{}, 138)))
                        && !StringDecryptKt.decryptString(new byte[]{}, 121).equalsIgnoreCase(tracker.getParam(StringDecoder.decode(new byte[]{}, 181)))
                ) {
                    tracker.reportShow();
                }
            } else {
                AdInfo.trackEvent(tracker.getParam(StringDecryptKt.decryptString(new byte[]{}, 82)),
                        AdInfo.AdEventType.SHOW_ERROR, tracker.getSourceTag());
            }
        }
        // Placement failures are caught and logged, so bindAd does not throw into renderAd or the
        // download callback that calls it.
        try {
            if (activityViewHost != null) {
                activityViewHost.onViewEvent(this, viewType);
            } else {
                BannerManager.getPlugin().placeView(this, viewType);
            }
        } catch (Exception e) {
            LogUtil.logDebugThrowable(StringDecoder.decode(new byte[]{}, 132), StringDecoder.decode(new byte[]{}, 121), e);

        }
    }

    @Override
    public void registerView(AdViewBinder adViewBinder) {
        try {
            adModel.registerClickable(adViewBinder, childViews, (FrameLayout.LayoutParams) adViewBinder.getMainView().getLayoutParams());
        } catch (Exception e) {
            LogUtil.logDebugThrowable(StringDecryptKt.decryptString(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 133), e);
        }
        try {
            adModel.setupContainer((ViewGroup) adViewBinder.getMainView(), childViews, adViewBinder.getMainView().getLayoutParams());
        } catch (Exception e) {
            LogUtil.logDebugThrowable(StringDecoder.decode(new byte[]{}, 7), StringDecryptKt.decryptString(new byte[]{}, 188), e);
        }
    }

    @Override
    public void setAdResources(final ActivityViewHost activityViewHost) {

        // A ready media view takes precedence over any bitmap or URL.
        View mediaView = adModel.getMediaView();
        if (mediaView != null) {
            // A view can have only one parent, so it is detached here before it is reused.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            // The media-view and cached-bitmap branches only set loaded; binding waits for
            // renderAd.
            loaded = true;
            setMediaViewParams(mediaView);
            return;
        }

        // The URL is read before the cache check but is used only when no cached bitmap exists.
        final String imageUrl = getImageUrl();
        if (adModel.getCachedBitmap() != null) {
            loaded = true;
            setImageViewParams(adModel.getCachedBitmap());
            return;
        }
        // With no URL, loaded stays false, so renderAd does nothing and only a load error is
        // recorded.
        if (TextUtils.isEmpty(imageUrl)) {
            if (tracker.getStatus() != -1) {
                tracker.reportError(StringDecoder.decode(new byte[]{}, 124), StringDecryptKt.decryptString(new byte[]{}, 63), "", "");
            } else {
                AdInfo.trackEvent(tracker.getParam(StringDecoder.decode(new byte[]{}, 165)),
                        AdInfo.AdEventType.LOAD_ERROR, tracker.getSourceTag());
            }

            return;
        }

        // The download completes asynchronously, so its success callback must register and bind by
        // itself.
        loadImage(imageUrl, new BitmapCache.LoadCallback() {
            @Override
            public void onLoadFail(String url, String error) {
                if (tracker == null) {
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 14));
                    return;
                }
                if (tracker.getStatus() != -1) {
                    tracker.reportError(StringDecryptKt.decryptString(new byte[]{}, 232), error, "", "");
                } else {
                    AdInfo.trackEvent(tracker.getParam(StringDecoder.decode(new byte[]{}, 161)),
                            AdInfo.AdEventType.LOAD_ERROR, tracker.getSourceTag());
                }

            }

            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
                if (tracker == null) {
                    LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, 211), StringDecryptKt.decryptString(new byte[]{}, 93));
                    return;
                }
                // Null and recycled bitmaps are reported as errors and never cached, since a
                // recycled bitmap cannot be drawn.
                if (bitmap == null) {
                    tracker.reportError(StringDecryptKt.decryptString(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 96), "", "");
                    return;
                }
                if (bitmap.isRecycled()) {
                    tracker.reportError(StringDecryptKt.decryptString(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 106), "", "");
                    return;
                }
                // Caching the bitmap means a later setAdResources call takes the cached branch
                // instead of downloading again.
                adModel.setCachedBitmap(bitmap);
                loaded = true;
                setImageViewParams(bitmap);
                if (adData != null) {
                    registerView(adData.build());
                }
                bindAd(activityViewHost, getAdType());
            }
        });
    }

    /**
     * Progress text is the decoded prefix, the number, then the decoded suffix. A failure keeps
     * the current text unless the model supplies non-empty failed text. A null tvAction turns
     * every update into a no-op.
     */
    public void setDownloadListener(final TextView tvAction) {
        adModel.setDownloadListener(new AdClickView.AdDownloadListener() {
            @Override
            public void onProgress(int progress) {
                if (tvAction != null) {
                    tvAction.setText(StringDecoder.decode(new byte[]{}, 162) + progress + StringDecoder.decode(new byte[]{}, 154));
                }
            }

            @Override
            public void onFailed(int errorCode, String extra) {
                if (tvAction != null && !TextUtils.isEmpty(adModel.getFailedText())) {
                    tvAction.setText(adModel.getFailedText());
                }
            }

            @Override
            public void onStart() {
                if (tvAction != null) {
                    tvAction.setText(StringDecoder.decode(new byte[]{}, 16));
                }
            }

            @Override
            public void onFinish() {
                if (tvAction != null) {
                    tvAction.setText(StringDecoder.decode(new byte[]{}, 211));
                }
            }
        });
    }

    public void setGGLogo(LinearLayout logo) {
        // When the tracker's lower-cased source contains the decoded marker, no logo row is built
        // at all.
        if (tracker != null && tracker.getSource().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 134)))
            return;
        if (adModel == null) return;
        // The text label is added before the icon, and only when the logo text is non-empty.
        if (!TextUtils.isEmpty(adModel.getLogoText())) {
            TextView tvDesc = new TextView(getContext());
            tvDesc.setId(R.id.fr3);
            tvDesc.setBackgroundColor(getResources().getColor(R.color.ad_box_mark_bg));
            tvDesc.setText(adModel.getLogoText());
            tvDesc.setPadding(DensityUtils.dpToPx(getContext(), 5.0F), 0, DensityUtils.dpToPx(getContext(), 5.0F), 0);
            tvDesc.setGravity(Gravity.CENTER);
            tvDesc.setTextColor(Color.WHITE);
            tvDesc.setTextSize(10);
            tvDesc.setText(adModel.getLogoText());
            logo.addView(tvDesc, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Every icon is 15dp tall; only its width varies.
        int iconHeight = DensityUtils.dpToPx(getContext(), 15.0F);
        int iconWidth;

        ImageView ivLogo = new ImageView(getContext());
        // For example, with a 45px icon height and a 200x100 logo, the width is 45*200/100 = 90px.
        // Multiplying before dividing keeps the integer result closer to exact.
        if (adModel.getLogoBitmap() != null) {
            // Keep the logo's aspect ratio at the fixed icon height.
            iconWidth = iconHeight * adModel.getLogoBitmap().getWidth() / adModel.getLogoBitmap().getHeight();
            ivLogo.setImageBitmap(adModel.getLogoBitmap());
        } else {
            // Without a logo bitmap, the bundled drawable is shown at a fixed 30dp width.
            iconWidth = DensityUtils.dpToPx(getContext(), 30.0F);
            ivLogo.setImageResource(R.drawable.hho);
        }
        ivLogo.setId(R.id.ppj);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconWidth, DensityUtils.dpToPx(getContext(), 15.0F));
        // The 10dp left margin separates the icon from the text label added above.
        params.leftMargin = DensityUtils.dpToPx(getContext(), 10.0F);

        logo.addView(ivLogo, params);
    }


}
