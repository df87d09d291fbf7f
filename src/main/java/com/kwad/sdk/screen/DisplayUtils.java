/*
 * Static helpers that convert between dp, sp and pixels, read window, content and screen sizes,
 * and resize or position views. The aspect-sizing methods read the parent's current size and
 * rewrite the view's existing layout params, so they only take effect once the parent has been
 * laid out; before that they return without changes. Two static fields hold state shared across
 * calls: the timestamp behind the repeat-call check and the status bar height cache. The last
 * method measures a TextView's text against the view's width and truncates it so a trailing bitmap
 * span fits within the allowed lines.
 */
package com.kwad.sdk.screen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.view.BitmapImageSpan;
import com.kwad.sdk.utils.ReflectUtils;
import com.strings.decode.StringDecoder;

import app.crypto.text.StringDecryptKt;

public final class DisplayUtils {

  /**
   * Uptime of the most recent isFastRepeatCall call; it is overwritten on every call, not just on
   * accepted ones.
   */
  private static long lastCallTime = 0L;
  /**
   * Filled lazily by getStatusBarHeight and never reset, so the first positive value is kept for
   * the life of the process.
   */
  private static int statusBarHeightCache;

  private static int applyUnitToPixels(int unit, float value, Context context) {
    float result = TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    // Rounds half away from zero, so -2.5 becomes -3 and 2.5 becomes 3.
    int pixels = (int) (result >= 0.0f ? result + 0.5f : result - 0.5f);
    // A nonzero input never becomes 0 pixels: 0.2sp at scale 1 rounds to 0, so the sign of the
    // input decides between 1 and -1.
    if (pixels != 0) {
      return pixels;
    }
    if (value == 0.0f) {
      return 0;
    }
    return value > 0.0f ? 1 : -1;
  }

  private static View getActivityContentView(@NonNull Activity activity) {
    return getWindowContentView(activity.getWindow());
  }

  private static View getWindowContentView(@NonNull Window window) {
    return window.getDecorView().findViewById(android.R.id.content);
  }

  // the ad dialog asks whether its activity's window is full screen
  public static boolean isFullScreen(@NonNull Activity activity) {
    return isWindowFullscreen(activity.getWindow());
  }

  private static boolean isWindowFullscreen(Window window) {
    // True only when the 0x400 bit is set in the window's layout attribute flags.
    return (window.getAttributes().flags & 0x400) == 0x400;
  }

  public static boolean isFastRepeatCall() {
    long currentTime = SystemClock.uptimeMillis();
    // The window is 500 ms in either direction. Because the timestamp is refreshed even when true
    // is returned, calls every 400 ms keep returning true indefinitely.
    if (Math.abs(currentTime - lastCallTime) < 500) {
      lastCallTime = currentTime;
      return true;
    } else {
      lastCallTime = currentTime;
      return false;
    }
  }

  public static boolean isSystemUiFullscreen(View view) {
    return (view.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
  }

  public static int getContentHeight(@NonNull Activity activity) {
    // Reads the view's laid-out size, so it returns 0 if called before the first layout pass.
    return getActivityContentView(activity).getHeight();
  }

  public static int getContentWidth(@NonNull Activity activity) {
    return getActivityContentView(activity).getWidth();
  }

  public static void setMatchParent(View view) {
    if (view == null) {
      return;
    }
    View parent = (View) view.getParent();
    if (parent == null) {
      return;
    }
    ViewGroup.LayoutParams parentParams = view.getLayoutParams();
    parentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    parentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    view.setLayoutParams(parentParams);
  }

  public static void setMarginsNoBottom(View view, int left, int top, int right,
                                        int bottom) {
    // The bottom argument is ignored and the bottom margin is always set to 0; views without
    // margin params are left untouched.
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      p.setMargins(left, top, right, 0);
      view.requestLayout();
    }
  }

  @Nullable
  public static int[] getCenterInWindow(final View view) {
    if (view == null) {
      return null;
    }
    int[] coordinate = new int[2];
    view.getLocationInWindow(coordinate);
    int viewWidth = view.getWidth();
    int viewHeight = view.getHeight();
    // Returns the center in window coordinates: a 50x30 view at (100, 200) gives (125, 215).
    coordinate[0] = coordinate[0] + viewWidth / 2;
    coordinate[1] = coordinate[1] + viewHeight / 2;
    return coordinate;
  }

  public static int getFrameGravity(final View view) {
    if (view == null) return 0;
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    if (lp instanceof FrameLayout.LayoutParams) {
      return ((FrameLayout.LayoutParams)lp).gravity;
    }
    return 0;
  }

  public static void setViewHeight(View view, int height) {
    if (view == null) {
      return;
    }
    if (height == 0) {
      return;
    }
    ViewGroup.LayoutParams parentParams = view.getLayoutParams();
    parentParams.height = height;
    view.setLayoutParams(parentParams);
  }

  public static void setFrameGravity(View view, int gravity) {
    if (view == null) {
      return;
    }
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    if (lp instanceof FrameLayout.LayoutParams) {
      ((FrameLayout.LayoutParams) lp).gravity = gravity;
    }
  }

  public static void fitInParentAspect(View view, int videoWidth, int videoHeight) {
    if (view == null) {
      return;
    }
    if (videoWidth == 0 || videoHeight == 0) {
      return;
    }
    View parent = (View) view.getParent();
    if (parent == null) {
      return;
    }
    int parentWidth = parent.getWidth();
    int parentHeight = parent.getHeight();
    if (parentWidth == 0 || parentHeight == 0) {
      return;
    }
    ViewGroup.LayoutParams parentParams = view.getLayoutParams();
    // Orientation is taken from the parent's size. A video of the same orientation fills the
    // parent; otherwise one side matches the parent and the other is scaled from the video ratio.
    if (parentWidth > parentHeight) { // 横屏
      if (videoWidth > videoHeight) {
        parentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      } else {
        // Example: a 1920x1080 parent with a 720x1280 video gives width 720/1280*1080 = 607.5,
        // truncated to 607, and height 1080.
        parentParams.width = (int) (videoWidth / (videoHeight * 1.0f) * parentHeight);
        parentParams.height = parentHeight;
      }
    } else { // 竖屏
      if (videoHeight > videoWidth) {
        parentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      } else {
        parentParams.width = parentWidth;
        parentParams.height = (int) (videoHeight / (videoWidth * 1.0f) * parentWidth);
      }
    }
    view.setLayoutParams(parentParams);
  }

  public static void fillParentAspect(View view, int videoWidth, int videoHeight) {
    if (view == null) {
      return;
    }
    if (videoWidth == 0 || videoHeight == 0) {
      return;
    }
    View parent = (View) view.getParent();
    if (parent == null) {
      return;
    }
    int parentWidth = parent.getWidth();
    int parentHeight = parent.getHeight();
    if (parentWidth == 0 || parentHeight == 0) {
      return;
    }
    ViewGroup.LayoutParams parentParams = view.getLayoutParams();
    // Only the video's orientation matters here: a 1080x1920 parent with a 1280x720 video gets
    // width 1080 and height 720/1280*1080, truncated to 607.
    if (videoWidth > videoHeight) {
      parentParams.width = parentWidth;
      parentParams.height = (int) (videoHeight / (videoWidth * 1.0f) * parentWidth);
    } else {
      parentParams.width = (int) (videoWidth / (videoHeight * 1.0f) * parentHeight);
      parentParams.height = parentHeight;
    }
    view.setLayoutParams(parentParams);
  }

  public static void fitWithinParentAspect(View view, int videoWidth, int videoHeight) {
    if (view == null) {
      return;
    }
    if (videoWidth == 0 || videoHeight == 0) {
      return;
    }
    View parent = (View) view.getParent();
    if (parent == null) {
      return;
    }
    int parentWidth = parent.getWidth();
    int parentHeight = parent.getHeight();
    if (parentWidth == 0 || parentHeight == 0) {
      return;
    }
    ViewGroup.LayoutParams parentParams = view.getLayoutParams();
    // Height is matched only for a landscape parent with a portrait or square video; every other
    // case matches the parent's width and scales the height.
    if (parentWidth > parentHeight && videoWidth <= videoHeight) {
      parentParams.width = (int) (videoWidth / (videoHeight * 1.0f) * parentHeight);
      parentParams.height = parentHeight;
    } else {
      parentParams.width = parentWidth;
      parentParams.height = (int) (videoHeight / (videoWidth * 1.0f) * parentWidth);
    }
    view.setLayoutParams(parentParams);
  }

  public static int getStatusBarHeight(@Nullable Context context) {
    // Once positive, the cached value is returned without touching the context, even for a null
    // one.
    if (statusBarHeightCache > 0) {
      return statusBarHeightCache;
    }
    if (context == null) {
      // With a null context and an empty cache this returns 0.
      return statusBarHeightCache;
    }
    // First looks the dimension up by name through getIdentifier; a result of 0 means it was not
    // found.
    int resourceId = context.getResources().getIdentifier(
        StringDecryptKt.decryptString(new byte[]{}, 115),
        StringDecoder.decode(new byte[]{}, 173),
        StringDecryptKt.decryptString(new byte[]{}, 118));
    if (resourceId > 0) {
      statusBarHeightCache = context.getResources().getDimensionPixelSize(resourceId);
    } else {
      // Falls back to a reflective field read; any failure, including a bad cast of the result, is
      // printed and leaves the cache unchanged.
      try {
        int resId = (int) ReflectUtils.getField(StringDecryptKt.decryptString(new byte[]{}, 63),
                StringDecoder.decode(new byte[]{}, 93));
        statusBarHeightCache = context.getResources().getDimensionPixelSize(resId);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    // Last resort is 25dp, for example 75 px at density 3.
    if (statusBarHeightCache <= 0) {
      statusBarHeightCache = dip2px(context, 25.0f);
    }
    return statusBarHeightCache;
  }

  public static int dip2px(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the cast rounds to nearest only for non-negative results, unlike sp2px,
    // which rounds symmetrically: 25dp at density 2.75 is 68.75, giving 69.
    return (int) (dpValue * scale + 0.5f);
  }

  public static int getDimenPixelSize(Context context, int resId) {
    return context.getResources().getDimensionPixelSize(resId);
  }

  public static int sp2px(Context pContext, float pSpValue) {
    return applyUnitToPixels(TypedValue.COMPLEX_UNIT_SP, pSpValue, pContext);
  }

  public static float getDensity(@NonNull Context context) {
    return context.getResources().getDisplayMetrics().density;
  }

  public static int getStatusBarHeightDip(@Nullable Context context) {
    // Round trip through pixels: a 75 px status bar at density 3 yields 25.
    return px2dip(context, getStatusBarHeight(context));
  }


  public static boolean isActivityFullscreen(Activity activity) {
    return isWindowFullscreen(activity.getWindow());
  }

  public static int px2dip(Context context, float pxValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (pxValue / scale + 0.5f);
  }

  /**
   * 获取屏幕高度
   */
  @Deprecated
  public static int getScreenHeight(@Nullable Context context) {
    if (context == null) return 0;
    // getMetrics reports the app's usable display area, which can be smaller than the physical
    // screen.
    WindowManager wm = androidx.core.content.ContextCompat.getSystemService(context, WindowManager.class);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    return dm.heightPixels;
  }

  /**
   * 获取屏幕宽度
   */
  @Deprecated
  public static int getScreenWidth(@Nullable Context context) {
    if (context == null) return 0;
    WindowManager wm = androidx.core.content.ContextCompat.getSystemService(context, WindowManager.class);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;
  }

  @Deprecated
  public static int getRealScreenHeight(@Nullable Context context) {
    if (context == null) return 0;
    WindowManager wm = androidx.core.content.ContextCompat.getSystemService(context, WindowManager.class);
    DisplayMetrics dm = new DisplayMetrics();
    // getRealMetrics, used from API 17, reports the full display size including system
    // decorations; older releases fall back to getMetrics.
    if (Build.VERSION.SDK_INT >= 17) {
      wm.getDefaultDisplay().getRealMetrics(dm);
    } else {
      wm.getDefaultDisplay().getMetrics(dm);
    }
    return dm.heightPixels;
  }

  public static void setOnClickListeners(View.OnClickListener listener, View... views) {
    // Gives the same listener to each view in argument order.
    for (View view : views) {
      view.setOnClickListener(listener);
    }
  }

  @ColorInt
  public static int getColor(Context context, @ColorRes int colorId) {
    return context.getResources().getColor(colorId);
  }

  // Attaches the inflated layout and returns the container when isAddNow is set; else returns the unattached view.
  public static View inflateLayout(ViewGroup container, int layoutId, boolean isAddNow) {
    return LayoutInflater.from(container.getContext()).inflate(layoutId, container, isAddNow);
  }

  // 铺满屏幕显示，有的地方文字可能会被截掉一部分
  public static void setViewAspectFill(View view, float videoWidth, float videoHeight) {
    if (view == null) {
      return;
    }
    if (videoWidth == 0 || videoHeight == 0) {
      return;
    }
    View parent = (View) view.getParent();
    if (parent == null) {
      return;
    }
    float parentWidth = parent.getWidth();
    float parentHeight = parent.getHeight();
    if (parentWidth == 0 || parentHeight == 0) {
      return;
    }
    // Compares height/width ratios: if the video is relatively taller than the parent, width
    // matches and height overflows; otherwise height matches and width overflows. A 1080x1920
    // parent with a 1280x720 video keeps height 1920 and gets width 1920/0.5625, about 3413.
    float videoAspectInv = videoHeight / videoWidth;
    ViewGroup.LayoutParams parentParams = view.getLayoutParams();
    if (videoAspectInv > parentHeight / parentWidth) {
      parentParams.width = (int) parentWidth;
      parentParams.height = (int) (parentWidth * videoAspectInv);
    } else {
      parentParams.height = (int) parentHeight;
      parentParams.width = (int) (parentHeight / videoAspectInv);
    }
    view.setLayoutParams(parentParams);
  }

  public static void setEllipsizedTextWithIcon(TextView view, String text, Bitmap icon) {
    final String decodedString = StringDecoder.decode(new byte[]{}, 222);
    // The decoded suffix is appended before measuring, so it counts toward the space the text
    // takes.
    String ellipsizedContent = text + decodedString;
    TextPaint textPaint = view.getPaint();
    Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
    // FontMetrics.top is negative, so descent minus top is the full line height; 2 px are added on
    // top of it.
    int iconHeight = (int) Math.ceil((double) (fontMetrics.descent - fontMetrics.top)) + 2;
    BitmapDrawable iconBmp = new BitmapDrawable(view.getContext().getResources(), icon);
    // Scales the icon to that height while keeping its aspect ratio in integer math: a 60x30
    // bitmap at height 40 gets width 80.
    int iconWidth = iconBmp.getIntrinsicWidth() * iconHeight / iconBmp.getIntrinsicHeight();
    iconBmp.setBounds(0, DisplayUtils.dip2px(view.getContext(), 1.0f), iconWidth, iconHeight);
    int viewWidth = view.getWidth();
    // Truncation runs only when the whole content would not fit on one line of the current width.
    if (textPaint.measureText(ellipsizedContent) > viewWidth) {
      int end = 1;
      int start = 0, lineNum = 1;
      boolean hasReachedLimit = false;
      // Grows [start, end) one character at a time. Each line holds what fits strictly below the
      // view width, and the loop stops after the last allowed line or the end of the content.
      while (end <= ellipsizedContent.length() && lineNum <= view.getMaxLines()) {
        float occupiedSpace = textPaint.measureText(ellipsizedContent.substring(start, end));
        if (occupiedSpace < (float) viewWidth) {
          if (lineNum == view.getMaxLines()) {
            // 最后一行
            if (occupiedSpace + (float) iconWidth + textPaint.measureText(decodedString) < (float) viewWidth
                && occupiedSpace + (float) iconWidth + textPaint.measureText(StringDecryptKt.decryptString(new byte[]{}, 48)) + textPaint.measureText(decodedString) < (float) viewWidth) {
              // 这一行放的下
              if (hasReachedLimit) {
                // After stepping back, the kept prefix plus two decoded strings replaces the
                // content, and the loop ends.
                ellipsizedContent = ellipsizedContent.substring(0, end) + StringDecoder.decode(new byte[]{}, 202) + decodedString;
                break;
              }
              end++;
            } else {
              // 这一行放不下，回撤一个字符
              end--;
              // Backing off by one character marks that truncation must happen once the line fits
              // again.
              hasReachedLimit = true;
            }
          } else {
            end++;
          }
        } else {
          start = end - 1;
          lineNum++;
        }
      }
    }
    // One more string is appended so the icon span in the next step has a final character to
    // cover.
    ellipsizedContent += StringDecryptKt.decryptString(new byte[]{}, 29);
    SpannableString ss = new SpannableString(ellipsizedContent);
    // The bitmap span replaces only the final character, so the icon always ends the text.
    ss.setSpan(new BitmapImageSpan(view.getContext(), icon), ellipsizedContent.length() - 1, ellipsizedContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    view.setText(ss);
  }
}
