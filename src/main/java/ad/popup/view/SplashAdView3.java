/*
 * Builds and sizes one native ad view from a layout template chosen by the ad's layout type.
 * initViews must run first: it picks and inflates the layout, finds the child views, fills in
 * text, sets up click handling and starts an AdViewBinder builder. isAdReady then works out width,
 * height and margins from the screen size and from numeric settings read from adInfo2. It applies
 * extra sizing for each template, sets the view's layout params and writes the final geometry back
 * into adInfo2. setImageViewParams or setMediaViewParams fill the media area, bindAd decides when
 * the close button shows, and closeAd recycles the bitmap held in adBitmap.
 */
package ad.popup.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.text.StringDecoder;
import com.widget.AspectRatioFrameLayout;
import com.xxz.mfztfd.R;

import adsdk.assets.images.builtin.data.EmbeddedImages;
import ad.banner.ActivityViewHost;
import ad.banner.BannerManager;
import ads.nativead.view.AdClickView;
import ads.nativead.view.AdViewBinder;
import ads.nativead.view.NativeAd;
import ad.banner.view.BannerAdView;
import app.ads.selection.WeightedSelector;
import app.telemetry.report.AdSdkController;
import app.bitmap.cache.BitmapCache;
import app.messaging.DensityUtils;
import app.util.AppUtil;
import app.util.DeviceInfo;
import app.util.IntPair;
import app.util.LogUtil;
import com.bumptech.glide.Glide;
import app.crypto.text.StringDecryptKt;

/**
 * 广告视图 - 负责广告的展示和布局适配
 * 支持多种模板类型和自适应布局
 */
public class SplashAdView3 extends BannerAdView {
    private static final String LABEL = StringDecoder.decodeString(new byte[]{
    }, 27);
    // 广告原始数据
    private ActivityViewHost adMaterial;
    // 广告图片
    private Bitmap adBitmap;
    /**
     * Set only by the icon load callback in initViews and shown in iconView; closeAd does not
     * recycle it.
     */
    private Bitmap logoBitmap;
    // 模板类型参数
    private int layoutType;
    // 布局资源ID
    private int layoutResId;
    // 广告宽度
    private int adWidth;
    // 广告高度
    private int adHeight;
    // 上边距
    private int topMarginValue;
    // 左边距
    private int leftMarginValue;

    // 详情按钮
    private TextView detailButton;
    // 分享按钮
    private TextView shareButton;
    private TextView adTextView;
    // 标题文本
    private TextView headlineView;
    // 应用名称文本
    private TextView appNameView;
    private TextView publisherView;

    /**
     * Found in initViews by id. Any of these may be null when the chosen layout lacks the id. The
     * code null-checks ctaButton, titleView, iconView and descriptionView in most places, but uses
     * closeButton and mediaView directly.
     */
    private TextView ctaButton;
    private TextView titleView;
    private TextView descriptionView;
    private ImageView iconView;
    private ImageView closeButton;
    private LinearLayout logoLayout;
    private ViewGroup adContainer;
    private AspectRatioFrameLayout mediaView;
    // 屏幕宽高（像素）
    private int displayWidth;
    private int displayHeight;

    private boolean optionFlag;
    private boolean stateFlag;
    private int extraValue;
    private int reserveValue;

    // 构造函数
    public SplashAdView3(@NonNull Context context, @NonNull NativeAd ad) {
        super(context, ad);
    }

    // 详情按钮点击
    private void openDetail(View view) {
        // Reports a DETAILS click for the given view; openCta reports the same kind, so the detail
        // button and the ad text behave alike.
        adModel.handleClick(AdClickView.Action.Kind.DETAILS, view);
    }

    // 绑定额外视图 - 设置标题、应用名、发布者等信息，并配置按钮点击事件
    private void bindExtraViews() {
        // Runs only when the ad has a non-empty headline: it shows the top bar and fills headline,
        // brand and advertiser. It then labels three buttons: detail and ad text report DETAILS,
        // and share reports SECONDARY. If the layout lacks one of these ids, findViewById returns
        // null, the next call throws, and the catch only logs, so the views set before that point
        // stay set.
        try {
            String headline = adModel.getHeadline();
            if (!TextUtils.isEmpty(headline)) {
                RelativeLayout topLayout = adContainer.findViewById(R.id.sau);
                headlineView = adContainer.findViewById(R.id.pm);
                appNameView = adContainer.findViewById(R.id.oul);
                publisherView = adContainer.findViewById(R.id.vxs);

                detailButton = adContainer.findViewById(R.id.y8d);
                shareButton = adContainer.findViewById(R.id.c3q);
                adTextView = adContainer.findViewById(R.id.h5q);

                // Without a headline this bar is never touched, so it keeps whatever visibility
                // the layout file gives it.
                topLayout.setVisibility(View.VISIBLE);

                String appName = adModel.getBrand();
                String publisher = adModel.getAdvertiser();
                headlineView.setText(headline);
                appNameView.setText(appName);
                publisherView.setText(publisher);

                LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[]{
                }, 198), StringDecryptKt.decryptString(new byte[]{
                }, 78) + headline +
                        StringDecryptKt.decryptString(new byte[]{
                        }, 226) + appName +
                        StringDecryptKt.decryptString(new byte[]{
                        }, 15) + publisher);

                detailButton.setText(StringDecryptKt.decryptString(new byte[]{
                }, 54));
                detailButton.setOnClickListener(view -> openDetail(view));

                shareButton.setText(StringDecoder.decodeString(new byte[]{
                }, 115));
                shareButton.setOnClickListener(view -> openShare(view));

                adTextView.setText(StringDecoder.decodeString(new byte[]{
                }, 165));
                adTextView.setOnClickListener(view -> openCta(view));
            } else {
                LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[]{
                }, 196), StringDecryptKt.decryptString(new byte[]{
                }, 38));
            }
        } catch (Throwable e) {
            // Catching Throwable also covers the NullPointerException from a missing view id, so
            // binding failures never leave this method.
            e.printStackTrace();
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{
            }, 93), StringDecryptKt.decryptString(new byte[]{
            }, 19) + e);
        }
    }

    // 填充媒体区域 - 以裁剪方式铺满图片并叠加遮罩图，无图片时按URL加载
    private void fillMediaView(final AspectRatioFrameLayout mediaLayout, Bitmap bitmap) {
        // Three cases. If a bitmap is given, it is shown centre-cropped with the overlay image on
        // top. If not, and there is an image URL, a placeholder ImageView and the overlay are
        // added now and the bitmap is filled in when it loads. With neither, the area only gets a
        // background colour.
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            // 创建图片视图
            ImageView imageView = createBitmapView(getContext(), bitmap);
            // CENTER_CROP fills the whole frame and cuts off the overflow, so this layer has no
            // empty bands whatever the bitmap's aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // 将图片视图添加到布局中
            mediaLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // 添加遮罩视图
            ImageView overlayView = new ImageView(getContext());
            overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayView.setImageResource(R.drawable.s4p);
            // Added after the image, so the overlay is drawn above it; FIT_XY stretches it to the
            // exact frame size.
            mediaLayout.addView(overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            // 没有直接提供图片，需要通过URL加载
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // 创建占位图片视图
                ImageView imageView = createBitmapView(getContext(), null);
                FrameLayout.LayoutParams imgLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                imgLayoutParams.gravity = Gravity.CENTER;
                // The placeholder is added before loading starts, so the overlay already sits
                // above it and the loaded bitmap appears underneath without reordering children.
                mediaLayout.addView(imageView, imgLayoutParams);

                // 添加遮罩视图
                ImageView overlayView = new ImageView(getContext());
                overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
                overlayView.setImageResource(R.drawable.s4p);
                mediaLayout.addView(overlayView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

                // 从URL加载图片
                loadImage(imageUrl, new BitmapCache.LoadCallback() {
                    @Override
                    public void onLoadFail(String path, String msg) {
                        // When adInfo2 is null, the callback only logs and leaves mediaLayout
                        // untouched.
                        if (adInfo2 == null) {
                            LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{
                            }, 34),
                                    StringDecryptKt.decryptString(new byte[]{
                                    }, 83));
                            return;
                        }
                        LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
                        }, 242), StringDecoder.decodeString(new byte[]{
                        }, 183) + msg);
                        // A failed load falls back to a solid background colour behind the empty
                        // placeholder and the overlay.
                        mediaLayout.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{
                        }, 72)));
                    }

                    @Override
                    public void onLoadSuccess(String path, Bitmap loadedBitmap) {
                        if (adInfo2 == null) {
                            LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[]{
                            }, 120),
                                    StringDecoder.decodeString(new byte[]{
                                    }, 136));
                            return;
                        }

                        // A success callback with a null bitmap is handled like a failure:
                        // background colour, with adBitmap left unchanged.
                        if (loadedBitmap == null) {
                            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
                            }, 158), StringDecoder.decodeString(new byte[]{
                            }, 171));
                            mediaLayout.setBackgroundColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{
                            }, 87)));
                            return;
                        }

                        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{
                        }, 22),
                                StringDecoder.decodeString(new byte[]{
                                }, 98));
                        // Stored so closeAd can recycle it. Any bitmap held before is replaced
                        // without being recycled.
                        adBitmap = loadedBitmap;
                        imageView.setImageBitmap(adBitmap);
                    }
                });
            } else {
                // 既没有图片也没有URL，设置背景色
                mediaLayout.setBackgroundColor(Color.parseColor(StringDecryptKt.decryptString(new byte[]{
                }, 96)));
            }
        }
        LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
        }, 237), StringDecoder.decodeString(new byte[]{
        }, 58));
    }

    // 分享按钮点击
    private void openShare(View view) {
        adModel.handleClick(AdClickView.Action.Kind.SECONDARY, view);
    }

    // 行动按钮点击
    private void openCta(View view) {
        adModel.handleClick(AdClickView.Action.Kind.DETAILS, view);
    }

    // 选择合适的布局模板 - 根据模板类型选择不同样式的布局
    private void selectLayout() {
        // Assigns layoutType and picks its layout in one step. Types 3 and 7 share one layout. Any
        // other value, for example 9, gets the type 0 layout and layoutType is reset to 0, so
        // later sizing code treats it as type 0.
        switch (layoutType = adInfo2.getLayoutType()) {
            case 0:
                layoutResId = R.layout.a7u;
                break;
            case 1:
                layoutResId = R.layout.gfo;
                break;
            case 2:
                layoutResId = R.layout.dap;
                break;
            case 7:
            case 3:
                layoutResId = R.layout.qzm;
                break;
            case 4:
                layoutResId = R.layout.bk6;
                break;
            case 5:
                layoutResId = R.layout.i26;
                break;
            case 6:
                layoutResId = R.layout.fsy;
                break;
            default:
                layoutType = 0;
                layoutResId = R.layout.a7u;
        }
    }

    // 设置图片视图参数 - 配置图片位置和尺寸，并填充媒体区域
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Stacks three layers in mediaView. First a mutable RGB_565 copy of the bitmap,
        // centre-cropped through fillMediaView; then the overlay; then the original bitmap fitted
        // inside the frame in this ImageView. Only the copy is kept in adBitmap and recycled by
        // closeAd.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.lbk);

        // 获取原始图片尺寸
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        // 设置图片布局参数
        FrameLayout.LayoutParams imgLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imgLayoutParams.gravity = Gravity.CENTER;

        // 如果图片尺寸过小，保持原始尺寸
        if (imgWidth < 150f || imgHeight < 150f) {
            imgLayoutParams.width = imgWidth;
            imgLayoutParams.height = imgHeight;
        }

        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{
        }, 232),
                StringDecryptKt.decryptString(new byte[]{
                }, 13) + layoutType + StringDecoder.decodeString(new byte[]{
                }, 159) + mediaView.getRatio());

        // 创建可修改的图片副本
        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.RGB_565, true);
        adBitmap = bitmapCopy;

        // 填充媒体视图
        fillMediaView(mediaView, bitmapCopy);

        // 将图片视图添加到媒体视图中
        mediaView.addView(imageView, imgLayoutParams);
        setGGLogo(logoLayout);
    }

    // 设置媒体视图参数
    @Override
    public void setMediaViewParams(View videoView) {
        // 媒体视图布局参数
        FrameLayout.LayoutParams videoLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Fills the media area first, using the ad's own bitmap or its image URL as a backdrop,
        // then adds the video view above it: full width, wrapped height, centred.
        videoLayoutParams.gravity = Gravity.CENTER;
        fillMediaView(mediaView, adModel.getBitmap());
        mediaView.addView(videoView, videoLayoutParams);
        setGGLogo(logoLayout);
    }

    // 设置点击监听器 - 配置关闭按钮和下载监听
    private void setupListeners() {
        // Setting a listener makes the root view clickable. Taps on its empty areas are then
        // consumed here and do nothing, instead of falling through to views behind the ad.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        // Only titleView gets the download listener; other clickable views are handled through
        // clickableViews and the binder.
        if (titleView != null) {
            setDownloadListener(titleView);
        }
    }

    // 关闭广告并回收图片资源
    @Override
    public void closeAd() {
        LogUtil.logDebugMessage(StringDecoder.decodeString(new byte[]{
        }, 14), StringDecryptKt.decryptString(new byte[]{
        }, 25) + adInfo2.getSlotCode());
        super.closeAd();

        // 回收图片资源
        if (adBitmap != null && !adBitmap.isRecycled()) {
            adBitmap.recycle();
            adBitmap = null;
        }
    }

    @Override
    public boolean isAdReady() {
        try {
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
            }, 163),
                    StringDecryptKt.decryptString(new byte[]{
                    }, 17) + adInfo2.getSlotCode());

            // 获取屏幕尺寸
            IntPair windowSize = DeviceInfo.getWindowSize(BannerManager.getPlugin().getContext());
            int screenWidth = windowSize.getFirst();
            int screenHeight = windowSize.getSecond();

            // 获取广告视图尺寸配置
            int viewWidth = Integer.parseInt(adInfo2.getValue(StringDecoder.decodeString(new byte[]{
            }, 140)));
            int viewHeight = Integer.parseInt(adInfo2.getValue(StringDecoder.decodeString(new byte[]{
            }, 91)));

            boolean isTablet = false;
            // 如果宽高为0，则根据设备类型动态计算
            if (viewWidth == 0 || viewHeight == 0) {
                isTablet = AppUtil.isLargeScreen(AdSdkController.getInstance().getContext());
                if (isTablet) {
                    viewWidth = screenWidth;
                    viewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    viewHeight = screenHeight;
                    viewWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }

            // 从配置中解析位置值（百分比）
            Pair<Integer, Integer> positionPair = WeightedSelector.pickWeighted(adInfo2.getValue(StringDecoder.decodeString(new byte[]{
            }, 112)));
            int horizontalPos = positionPair.first;
            int verticalPos = positionPair.second;
            // 每个百分点对应的像素
            float scaleFactorWidth = screenWidth / 100f;
            float scaleFactorHeight = screenHeight / 100f;

            // 获取默认位置配置
            int defaultLeftMargin = Integer.parseInt(adInfo2.getValue(StringDecoder.decodeString(new byte[]{
            }, 150)));
            int defaultTopMargin = Integer.parseInt(adInfo2.getValue(StringDecryptKt.decryptString(new byte[]{
                    67, 81, 61, 61,
                    10
            }, 78)));
            // 获取尺寸配置
            adWidth = Integer.parseInt(adInfo2.getValue(StringDecoder.decodeString(new byte[]{
                    -115, -28, -126, -5,
                    -101
            }, 5)));
            leftMarginValue = Integer.parseInt(adInfo2.getValue(StringDecryptKt.decryptString(new byte[]{
                    52, 103, 61, 61,
                    10
            }, 245)));
            topMarginValue = Integer.parseInt(adInfo2.getValue(StringDecoder.decodeString(new byte[]{
            }, 225)));

            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
                    -120, -19, -104, -37,
                    -78, -8, -125, 94,
                    27, 58, 123, -123,
                    -101, -72, -65, 95
            }, 155), StringDecoder.decodeString(new byte[]{
                    -115, -27, -120, -14,
                    -69, -31, -45, 73,
                    0, 8, 7
            }, 255) + adInfo2.getSlotCode());

            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{
                    122, 113, 118, 101, 110, 102, 83, 43,
                    120, 82, 104, 100, 102, 68, 51, 68,
                    51, 102, 55, 53, 71, 81, 61, 61,
                    10
            }, 196),
                    StringDecryptKt.decryptString(new byte[]{
                            47, 90, 55, 117, 104, 117, 117, 55,
                            47, 106, 120, 52, 89, 68, 111, 61,
                            10
                    }, 215) + screenWidth);
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{
                    84, 105, 116, 101, 72, 88, 81, 43,
                    82, 90, 106, 100, 47, 76, 49, 68,
                    88, 88, 53, 53, 109, 81, 61, 61,
                    10
            }, 112), StringDecoder.decodeString(new byte[]{
                    67, 32, 80, 56,
                    85, 5, 95, -111,
                    -40, -45, -119, 100
            }, 246) + screenHeight);
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
                    88, 61, 72, 11,
                    98, 40, 83, -114,
                    -53, -22, -85, 85,
                    75, 104, 111, -113
            }, 211), StringDecoder.decodeString(new byte[]{
                    -91, -52, -86, -45,
                    -77
            }, 185) + viewWidth);
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{
                    84, 105, 116, 101, 72, 88, 81, 43,
                    82, 90, 106, 100, 47, 76, 49, 68,
                    88, 88, 53, 53, 109, 81, 61, 61,
                    10
            }, 192), StringDecoder.decodeString(new byte[]{
                    -10, -109, -8, -110,
                    -14, -72
            }, 111) + viewHeight);
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
                    -66, -37, -82, -19,
                    -124, -50, -75, 104,
                    45, 12, 77, -77,
                    -83, -114, -119, 105
            }, 94), StringDecoder.decodeString(new byte[]{
                    39, 78, 34, 112,
                    0
            }, 58) + horizontalPos);
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
                    -36, -71, -52, -113,
                    -26, -84, -41, 10,
                    79, 110, 47, -47,
                    -49, -20, -21, 11
            }, 89), StringDecoder.decodeString(new byte[]{
                    -9, -98, -14, -96,
                    -47
            }, 204) + verticalPos);
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
                    -66, -37, -82, -19,
                    -124, -50, -75, 104,
                    45, 12, 77, -77,
                    -83, -114, -119, 105
            }, 222), StringDecryptKt.decryptString(new byte[]{
                    98, 81, 53, 43,
                    70, 110, 115, 114,
                    98, 103, 61, 61,
                    10
            }, 47) + displayWidth);
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
                    -50, -85, -34, -99,
                    -12, -66, -59, 24,
                    93, 124, 61, -61,
                    -35, -2, -7, 25
            }, 156), StringDecoder.decodeString(new byte[]{
                    -43, -74, -58, -82,
                    -61, -109, -55
            }, 107) + displayHeight);

            // Shrinks the square so that it plus the top margin fits the screen height, then
            // centres it across the display width. Example: height 1920, top 1000, width 1200
            // gives 2200 > 1920, so the width becomes 920. On a 1080 px wide display the left
            // margin becomes (1080 - 920) / 2 = 80.
            if (adWidth + topMarginValue > screenHeight) {
                adWidth = screenHeight - topMarginValue;
                leftMarginValue = (displayWidth - adWidth) / 2;
            } else if (topMarginValue > screenHeight) {
                // Rejects the placement: it reports an error, marks the ad as not loaded and
                // returns false before any layout params are set.
                adInfo2.reportError(StringDecoder.decodeString(new byte[]{
                        -99, -84, -105
                }, 70),
                        StringDecryptKt.decryptString(new byte[]{
                                57, 120, 75,
                                81, 73, 99, 120,
                                87, 52, 54, 119,
                                50, 49, 65, 77,
                                114, 55, 69, 79,
                                89, 109, 118, 80,
                                65, 43, 103, 61, 61, 10
                        }, 87), "", "");
                loaded = false;

                return false;
            }
            // The view starts square; type 3 later lowers the height to three quarters of the
            // width, and type 1 replaces both sides with the display size.
            adHeight = adWidth;
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{
                    89, 65, 86, 119,
                    77, 49, 111, 81,
                    97, 55, 98, 122, 48,
                    112, 78, 116, 99,
                    49, 66, 88, 116,
                    119,
                    61, 61, 10
            }, 199), StringDecryptKt.decryptString(new byte[]{
                    85, 84, 108, 85,
                    76, 110, 56, 61, 10
            }, 177) + topMarginValue);
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{
                    54, 73, 51,
                    52, 117, 57, 75,
                    89, 52, 122, 53,
                    55, 87, 104, 118,
                    108, 43, 57, 106, 102, 80, 119, 61, 61,
                    10
            }, 235), StringDecoder.decodeString(new byte[]{
                    -15, -103, -12, -114,
                    -34
            }, 65) + leftMarginValue);
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
                    78, 43, 94, 29,
                    116, 62, 69, -104,
                    -35, -4, -67, 67,
                    93, 126, 121, -103
            }, 240), StringDecryptKt.decryptString(new byte[]{
                    122, 97, 88, 73,
                    115, 117, 48,
                    61, 10
            }, 159) + adWidth);
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{
                    102, 66, 108, 115,
                    76, 48, 89, 77,
                    100, 54, 114, 118,
                    122, 111, 57, 120,
                    98, 48, 120, 76,
                    113, 119, 61, 61,
                    10
            }, 73), StringDecryptKt.decryptString(new byte[]{
                    56, 53, 118, 50,
                    106, 77, 119,
                    61, 10
            }, 12) + adHeight);

            FrameLayout.LayoutParams params;
            // A size of 0 means no fixed size. A square whose side is the screen width (large
            // screen) or the screen height is used instead, and the final position is set by
            // percentages once layout has measured the view.
            if (adWidth == 0 || adHeight == 0) {
                if (isTablet) {
                    params = new FrameLayout.LayoutParams(screenWidth, screenWidth);
                } else {
                    params = new FrameLayout.LayoutParams(screenHeight, screenHeight);
                }
                // 布局完成后按位置配置手动调整边距
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    public int topMargin;
                    public int leftMargin;

                    @Override
                    public void onGlobalLayout() {
                        // setLayoutParams at the end of this callback triggers another layout
                        // pass. Returning when the measured size has not changed stops the
                        // callback from running again and again, and it also means margins are
                        // only recalculated when the view is resized.
                        if (lastHeight == getHeight() && lastWidth == getWidth())
                            return;
                        int xPos = horizontalPos;
                        int yPos = verticalPos;

                        lastHeight = getHeight();
                        lastWidth = getWidth();
                        LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{
                        }, 6), StringDecoder.decodeString(new byte[]{
                        }, 247) + adInfo2.getPosition() + this);
                        LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{
                        }, 33), StringDecryptKt.decryptString(new byte[]{
                        }, 68) + screenWidth);
                        LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{
                        }, 246), StringDecryptKt.decryptString(new byte[]{
                        }, 179) + screenHeight);
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{
                        }, 136), StringDecoder.decodeString(new byte[]{
                        }, 120) + xPos);
                        LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{
                        }, 15), StringDecoder.decodeString(new byte[]{
                        }, 102) + yPos);
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{
                        }, 223), StringDecoder.decodeString(new byte[]{
                        }, 249) + lastWidth);
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{
                        }, 26), StringDecryptKt.decryptString(new byte[]{
                        }, 143) + lastHeight);
                        // If at least one axis is set, a missing axis defaults to 50. The vertical
                        // value is flipped (100 - y), so it counts up from the bottom, and each
                        // margin places the view's centre on the point. Example: a 1080x1920
                        // screen, y = 30 and a 600 px tall view give top (70 * 19.2) - 300 = 1044.
                        // With x unset and width 300, left is 540 - 150 = 390.
                        if (xPos != -1 || yPos != -1) {
                            if (yPos == -1) {
                                yPos = 50;
                            }
                            yPos = 100 - yPos;
                            topMargin = (int) (yPos * scaleFactorHeight) - lastHeight / 2;//以中心点为基础点
                            if (xPos == -1) {
                                xPos = 50;
                            }
                            leftMargin = (int) (xPos * scaleFactorWidth) - lastWidth / 2;//以中心点为基础点
                        } else {
                            // With neither axis set, adInfo2.getPosition() is compared to three
                            // fixed strings. The first two put the centre at 20% or 80% along the
                            // longer screen axis, with the other axis at 50%. The third centres
                            // the view, and anything else uses the configured default margins.
                            if (StringDecryptKt.decryptString(new byte[]{
                                    }, 188).equals(adInfo2.getPosition())) {
                                if (screenHeight > screenWidth) {
                                    yPos = 20;
                                    xPos = 50;
                                } else {
                                    xPos = 20;
                                    yPos = 50;
                                }
                                topMargin = (int) (yPos * scaleFactorHeight) - lastHeight / 2;
                                leftMargin = (int) (xPos * scaleFactorWidth) - lastWidth / 2;//以中心点为基础点
                            } else if (StringDecryptKt.decryptString(new byte[]{
                                    }, 58).equals(adInfo2.getPosition())) {
                                if (screenHeight > screenWidth) {
                                    yPos = 80;
                                    xPos = 50;
                                } else {
                                    xPos = 80;
                                    yPos = 50;
                                }
                                topMargin = (int) (yPos * scaleFactorHeight) - lastHeight / 2;
                                leftMargin = (int) (xPos * scaleFactorWidth) - lastWidth / 2;//以中心点为基础点
                            } else if (adInfo2.getPosition().equals(StringDecoder.decodeString(new byte[]{
                                    }, 207))) {
                                float center = 50;
                                topMargin = (int) (scaleFactorHeight * center) - lastHeight / 2;
                                leftMargin = (int) (center * scaleFactorWidth) - lastWidth / 2;//以中心点为基础点
                                yPos = 50;
                                xPos = 50;
                            } else {
                                topMargin = defaultTopMargin;
                                leftMargin = defaultLeftMargin;
                            }
                        }
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        // Margins are only changed when the current params are FrameLayout params.
                        // For any other parent type the values are computed and logged, and the
                        // unchanged params are set again.
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
                            frameLayoutParams.topMargin = topMargin;
                            frameLayoutParams.leftMargin = leftMargin;
                        }
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{
                        }, 117), StringDecoder.decodeString(new byte[]{
                        }, 209) + xPos);
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{
                        }, 247), StringDecryptKt.decryptString(new byte[]{
                        }, 27) + yPos);
                        LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{
                        }, 245), StringDecryptKt.decryptString(new byte[]{
                        }, 11) + leftMargin);
                        LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{
                        }, 88), StringDecoder.decodeString(new byte[]{
                        }, 198) + topMargin);
                        LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{
                        }, 174), StringDecryptKt.decryptString(new byte[]{
                        }, 24) + layoutParams.width);
                        LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{
                        }, 36), StringDecryptKt.decryptString(new byte[]{
                        }, 41) + layoutParams.height);
                        LogUtil.logDebugTrace(StringDecryptKt.decryptString(new byte[]{
                        }, 146), StringDecoder.decodeString(new byte[]{
                        }, 200) + lastWidth);
                        LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{
                        }, 53), StringDecoder.decodeString(new byte[]{
                        }, 148) + lastHeight);
                        setLayoutParams(layoutParams);
                    }
                });
            } else {
                params = new FrameLayout.LayoutParams(adWidth, adHeight);
            }
            params.topMargin = topMarginValue;
            params.leftMargin = leftMarginValue;
            //根据不同的布局，进行必要微调
            if (layoutType > 3 && layoutType < 7) {
                ViewGroup.LayoutParams titleLayoutParams = titleView.getLayoutParams();
                int dstWidth = titleLayoutParams.width, dstHeight = titleLayoutParams.height;
                switch (layoutType) {
                    case 4:
                        dstWidth = adWidth * 3 / 7;
                        dstHeight = dstWidth * 4 / 9;
                        break;
                    case 5:
                        dstHeight = adHeight / 6;
                        break;
                    case 6:
                        try {
                            // Fails with ClassCastException when mediaView's parent is not a
                            // RelativeLayout; the catch skips only this margin and keeps the title
                            // sizing.
                            RelativeLayout.LayoutParams mediaLayoutParams = (RelativeLayout.LayoutParams) mediaView.getLayoutParams();
                            mediaLayoutParams.topMargin = adHeight / 20;
                            mediaView.setLayoutParams(mediaLayoutParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dstWidth = adWidth * 3 / 7;
                        dstHeight = dstWidth * 4 / 9;
                        break;
                }
                if (titleLayoutParams.height > dstHeight)//限制高度
                    titleLayoutParams.height = dstHeight;
                titleLayoutParams.width = dstWidth;
                // The font is set from two fifths of the title height (133 * 2 / 5 = 53), passed
                // through dpToPx and capped at 18 for the title. ctaButton gets the uncapped
                // value.
                float textSize = DensityUtils.dpToPx(getContext(), titleLayoutParams.height * 2 / 5);//fontsize is 2/5 height
                titleView.setTextSize(textSize > 18 ? 18 : textSize);
                titleView.setLayoutParams(titleLayoutParams);

                ctaButton.setTextSize(textSize);
                // R.id.w52 is the same id as descriptionView, so this is that view found again; it
                // gets the title size plus 5.
                TextView ctaTextView = adContainer.findViewById(R.id.w52);
                if (ctaTextView != null) {
                    ctaTextView.setTextSize(textSize + 5);
                }
            } else {
                switch (layoutType) {
                    // Full screen: the params fill the parent with no margins, and the recorded
                    // size becomes the display size, so the values written into adInfo2 match what
                    // is shown. The media frame is set to 16:9.
                    case 1://铺满整个屏幕宽高
                        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                        params.topMargin = 0;
                        params.leftMargin = 0;

                        adWidth = displayWidth;
                        adHeight = displayHeight;
                        leftMarginValue = 0;
                        topMarginValue = 0;
                        mediaView.setRatio(16f / 9);
                        break;
                    case 2:

                        break;
                    case 3:
                        // Three-quarter height taken from params.width: for 720 it is 540. Text
                        // sizes are in raw pixels scaled from a 720 px reference, so a 720 px wide
                        // ad gets a 40 px description and 33 px button text.
                        params.height = adHeight = params.width * 3 / 4;

                        if (descriptionView != null) {
                            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 40 / 720);
                        }
                        if (this.ctaButton != null) {
                            this.ctaButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                        }
                        if (titleView != null) {
                            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                            layoutParams.width = adWidth / 2;
                            // The title box is half the ad width and 110/598 of it tall. Its font
                            // is 40% of that height after dpToPx, with no upper cap, unlike types
                            // 4 to 6.
                            layoutParams.height = adWidth * 110 / 598;

                            float textSize = DensityUtils.dpToPx(getContext(), adWidth * 110f / 598);
                            titleView.setTextSize(textSize * 4 / 10);
                            titleView.setLayoutParams(layoutParams);
                        }
                        {
                            ImageView decorationView = adContainer.findViewById(R.id.h_a);
                            Glide.with(getContext()).load(EmbeddedImages.DECORATION).into(decorationView);
                        }

                        break;
                    // Covers types 0 and 7. Description text is 30/720 of the width, and the icon
                    // is a square of adWidth * 54 / 720 px, for example 54 px at 720 wide.
                    default:
                        if (descriptionView != null) {
                            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 30 / 720);
                        }
                        if (this.ctaButton != null) {
                            this.ctaButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                        }
                        if (iconView != null) {
                            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                            layoutParams.height = layoutParams.width = adWidth * 18 * 3 / 720;
                            iconView.setLayoutParams(layoutParams);
                        }
                        if (titleView != null) {
                            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                            layoutParams.width = adWidth / 2;
                            layoutParams.height = adWidth * 110 / 598;

                            float textSize = DensityUtils.dpToPx(getContext(), adWidth * 110f / 598);
                            titleView.setTextSize(textSize * 4 / 10);
                            titleView.setLayoutParams(layoutParams);
                        }
                        {
                            ImageView decorationView = adContainer.findViewById(R.id.h_a);
                            Glide.with(getContext()).load(EmbeddedImages.DECORATION).into(decorationView);
                        }

                        break;
                }
            }

            // Margins are applied again from the fields after the template changes, so params and
            // the values reported below agree, including the zero margins of type 1. For the
            // fallback size, the layout listener may still replace them after layout.
            params.topMargin = topMarginValue;
            params.leftMargin = leftMarginValue;
            setLayoutParams(params);

            // Stores the final width, height and margins as strings in adInfo2, after clamping and
            // template changes.
            adInfo2.putParam(StringDecoder.decodeString(new byte[]{
            }, 235), adWidth + "");
            adInfo2.putParam(StringDecryptKt.decryptString(new byte[]{
            }, 47), adHeight + "");
            adInfo2.putParam(StringDecoder.decodeString(new byte[]{
            }, 209), leftMarginValue + "");
            adInfo2.putParam(StringDecoder.decodeString(new byte[]{
            }, 233), topMarginValue + "");
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
            }, 140), StringDecoder.decodeString(new byte[]{
            }, 84) + leftMarginValue);
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
            }, 133), StringDecoder.decodeString(new byte[]{
            }, 145) + topMarginValue);
            LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{
            }, 203), StringDecoder.decodeString(new byte[]{
            }, 154) + adWidth);
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
            }, 249), StringDecoder.decodeString(new byte[]{
            }, 34) + adHeight);
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
            }, 233), StringDecoder.decodeString(new byte[]{
            }, 106) + params.width);
            LogUtil.logDebug(StringDecoder.decodeString(new byte[]{
            }, 230), StringDecoder.decodeString(new byte[]{
            }, 154) + params.height);
            return true;
        } catch (Exception e) {
            adInfo2.reportError(StringDecoder.decodeString(new byte[]{
            }, 105), StringDecryptKt.decryptString(new byte[]{
            }, 234), "", "");
            LogUtil.logDebugException(StringDecryptKt.decryptString(new byte[]{
            }, 207), StringDecryptKt.decryptString(new byte[]{
            }, 187) + adInfo2.getSlotCode() + StringDecoder.decodeString(new byte[]{
            }, 20), e);
            return false;
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decodeString(new byte[]{
        }, 54);
    }

    @Override
    public void bindAd(ActivityViewHost ad, String type) {
        super.bindAd(ad, type);
        try {
            ArrayMap<String, String> info = adInfo2.getExtras();
            boolean hideCloseButton = (info != null && info.size() > 0 && TextUtils.equals(info.get(StringDecoder.decodeString(new byte[]{
            }, 182)), StringDecoder.decodeString(new byte[]{
            }, 106)));
            LogUtil.logDebugTrace(StringDecoder.decodeString(new byte[]{
            }, 14),
                    StringDecryptKt.decryptString(new byte[]{
                    }, 16) + hideCloseButton);
            if (!hideCloseButton) {
                int delay = getRefreshInterval(adInfo2);
                if (delay > 0) {
                    // new Handler() uses the looper of the calling thread, so bindAd must be
                    // called on a thread with a looper. The posted task is not cancelled by
                    // closeAd.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            closeButton.setVisibility(View.VISIBLE);
                        }
                    }, delay);
                } else {
                    closeButton.setVisibility(View.VISIBLE);
                }
            } else {
                closeButton.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        selectLayout();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;

        // Inflating with a null root drops the root's layout attributes from XML; the container
        // gets explicit MATCH_PARENT params when it is added at the end.
        adContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResId, null);
        closeButton = adContainer.findViewById(R.id.ibf);
        mediaView = adContainer.findViewById(R.id.bk9);
        ctaButton = adContainer.findViewById(R.id.l4c);
        titleView = adContainer.findViewById(R.id.bp3);
        iconView = adContainer.findViewById(R.id.h3);
        descriptionView = adContainer.findViewById(R.id.w52);
        logoLayout = adContainer.findViewById(R.id.rqd);
        View detailView = adContainer.findViewById(R.id.il0);

        bindExtraViews();
        // 构建广告视图绑定器
        adData = new AdViewBinder.Builder(adContainer).setIconId(R.id.bk9).setAdChoicesId(R.id.rqd);

        if (iconView != null) {
            adData.setCallToActionId(iconView.getId());
        }
        mediaView.setScreenOrientation(Configuration.ORIENTATION_PORTRAIT);

        // 注册可点击视图
        clickableViews.add(detailView);
        clickableViews.add(mediaView);

        // 设置图标
        if (iconView != null && !TextUtils.isEmpty(adModel.getIconUrl())) {
            // The icon loads asynchronously into iconView; a failed load leaves the view as the
            // layout defines it.
            loadImage(adModel.getIconUrl(), new BitmapCache.LoadCallback() {
                @Override
                public void onLoadFail(String path, String msg) {

                }

                @Override
                public void onLoadSuccess(String path, Bitmap loadedBitmap) {
                    if (adInfo2 == null) {
                        LogUtil.logDebugMessage(StringDecryptKt.decryptString(new byte[]{
                                }, 2),
                                StringDecryptKt.decryptString(new byte[]{
                                }, 27));
                        return;
                    }
                    logoBitmap = loadedBitmap;
                    iconView.setImageBitmap(logoBitmap);
                }
            });
        }

        String title, adText, callToAction;
        // Missing title and call-to-action text fall back to fixed strings; a missing description
        // becomes empty.
        if (!TextUtils.isEmpty(adModel.getTitle())) {
            title = adModel.getTitle();
        } else {
            title = StringDecryptKt.decryptString(new byte[]{
            }, 170);
        }
        if (!TextUtils.isEmpty(adModel.getDescription())) {
            adText = adModel.getDescription();
        } else {
            adText = "";
        }
        if (!TextUtils.isEmpty(adModel.getCallToAction())) {
            callToAction = adModel.getCallToAction();
        } else {
            callToAction = StringDecoder.decodeString(new byte[]{
            }, 222);
        }
        if (descriptionView != null) {
            // descriptionView shows the title and is registered as the binder's title view.
            descriptionView.setText(title);
            adData.setTitleId(descriptionView.getId());
        }
        // ctaButton shows the description, or the title when there is no description, and is
        // registered as the binder's text view.
        if (!TextUtils.isEmpty(adText) || !TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(adText)) {
                adText = title;
            }
            if (this.ctaButton != null) {
                this.ctaButton.setVisibility(View.VISIBLE);
                this.ctaButton.setText(adText);
                adData.setTextId(this.ctaButton.getId());
            }

        }
        // titleView shows the call-to-action text, is made clickable, and its id bp3 is registered
        // as the binder's media view id.
        if (titleView != null) {
            clickableViews.add(titleView);
            titleView.setText(callToAction);
            adData.setMediaViewId(R.id.bp3);
        }
        // Hidden but still taking up space; bindAd later decides whether and when it becomes
        // visible.
        closeButton.setVisibility(View.INVISIBLE);

        // 设置点击监听器
        setupListeners();

        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        adParams.gravity = Gravity.CENTER;
        // Added last, after all children are bound, filling this view and centred.
        addView(adContainer, adParams);
    }
}
