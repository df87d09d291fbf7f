/*
 * Static helpers that turn a string into one or more TextView rows appended to a LinearLayout,
 * plus screen size and dp-to-pixel utilities. appendFormattedText first rewrites part of the text,
 * then either adds it as a single plain TextView or passes it to appendTextLines. appendTextLines
 * splits the text and adds each piece as a JustifiedTextView. If the container is not a
 * LinearLayout, nothing is added. getScreenDimensions picks a size query based on the API level
 * and returns (0, 0) when no size is available.
 */
package ui.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.l.y.StringDecoder;
import com.zallelin.analytics.JustifiedTextView;

import app.crypto.text.StringDecryptKt;
import app.util.LogUtil;

public class TextLayoutHelper {

    /**
     * Adds nothing unless content is a LinearLayout. Each call appends one new child at the end.
     */
    private static void addCustomLine(String line, View content) {
        if (content instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) content;
            TextView customTextView = createSpacedTextView(linearLayout.getContext());
            customTextView.setText(line);
            linearLayout.addView(customTextView);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getRealScreenSize(Context context) {
        // Returns the full physical display size, including system decorations. It returns (0, 0)
        // if no window manager is returned.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 185));
        if (windowManager != null) {
            Point size = new Point();
            windowManager.getDefaultDisplay().getRealSize(size);
            return new Size(size.x, size.y);
        }
        return new Size(0, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Size getWindowSize(Context context) {
        // Returns the bounds of the current window from its metrics. It returns (0, 0) if no
        // window manager is returned.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 152));
        if (windowManager != null) {
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        return new Size(0, 0);
    }

    /**
     * The replacement runs only when the text contains its marker. Null or empty text skips it.
     */
    public static void appendTextLines(String text, View content) {
        if (content == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            if (text.contains(StringDecryptKt.decryptString(new byte[]{}, 19))) {
                text = text.replace(StringDecryptKt.decryptString(new byte[]{}, 154), StringDecoder.decode(new byte[]{}, 255));
            }
        }
        if (text == null || !text.contains(StringDecoder.decode(new byte[]{}, 127))) {
            LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 93), StringDecryptKt.decryptString(new byte[]{}, 234));
        } else {

            // String.split treats its argument as a regular expression and drops trailing empty
            // pieces.
            String[] tempArr = text.split(StringDecoder.decode(new byte[]{}, 140));
            // Text made only of separators splits into an empty array. That case logs and falls
            // through to add the whole text as one row.
            if (tempArr != null && tempArr.length > 0) {
                for (int l = 0; l < tempArr.length; l++) {
                    String temp = tempArr[l];
                    addCustomLine(temp, content);
                }
                return;
            } else {
                LogUtil.logDebugTrace(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 49));
            }
        }
        // Reached when the text is null, has no separator, or splits to nothing. The text is then
        // added unsplit as one justified row.
        addCustomLine(text, content);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Plain text becomes one ordinary TextView. Text containing the marker goes through
     * appendTextLines and becomes justified rows.
     */
    public static void appendFormattedText(String text, View content) {
        if (content == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            if (text.contains(StringDecoder.decode(new byte[]{}, 28))) {
                text = text.replace(StringDecryptKt.decryptString(new byte[]{}, 221), StringDecryptKt.decryptString(new byte[]{}, 49));
            }
        }
        if (text == null || !text.contains(StringDecryptKt.decryptString(new byte[]{}, 25)))
            addLine(text, content);
        else
            appendTextLines(text, content);
    }

    public static Pair<Integer, Integer> getScreenDimensions(Context context) {
        int windowWidth = -1;
        int windowHeight = -1;

        // API 30 and above use the window bounds. API 21 to 29 use the real display size. Below
        // API 21 the sizes stay -1.
        if (Build.VERSION.SDK_INT >= 30) {
            Size sizeTemp = getWindowSize(context);
            windowWidth = sizeTemp.getWidth();
            windowHeight = sizeTemp.getHeight();
        } else if (Build.VERSION.SDK_INT >= 21) {
            Size sizeTemp = getRealScreenSize(context);
            windowWidth = sizeTemp.getWidth();
            windowHeight = sizeTemp.getHeight();
        }

        if (windowWidth != -1 && windowHeight != -1) {
            return new Pair<>(windowWidth, windowHeight);
        }

        // This covers API levels below 21. A missing window manager already yields (0, 0) through
        // the helpers.
        return new Pair<>(0, 0);
    }

    /**
     * Styled the same way as createTextView, but it builds a JustifiedTextView. The 10dp of extra
     * line spacing is converted to pixels, and size 16 is in sp.
     */
    private static JustifiedTextView createSpacedTextView(Context context) {
        JustifiedTextView tempTextView = new JustifiedTextView(context);
        tempTextView.setLineSpacing(dpToPx(context, 10), 1.F);
        tempTextView.setTextColor(Color.BLACK);
        tempTextView.setTextSize(16);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 4 top margin is in raw pixels, not dp.
        lp.setMargins(0, 4, 0, 0);
        tempTextView.setLayoutParams(lp);
        return tempTextView;
    }

    private static TextView createTextView(Context context) {
        TextView tempTextView = new TextView(context);
        tempTextView.setLineSpacing(dpToPx(context, 10), 1.F);
        tempTextView.setTextColor(Color.BLACK);
        tempTextView.setTextSize(16);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 4, 0, 0);
        tempTextView.setLayoutParams(lp);
        return tempTextView;
    }

    /**
     * The non-justified counterpart of addCustomLine, used for text that is not split.
     */
    private static void addLine(String line, View content) {
        if (content instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) content;
            TextView customTextView = createTextView(linearLayout.getContext());
            customTextView.setText(line);
            linearLayout.addView(customTextView);
        }
    }
}
