/*
 * A TextView that rescales its font on every draw so a single line of text fits the width left
 * after a margin. onMeasure records that width, and onDraw measures the text against it, scales
 * the size down if needed, clamps it between the minimum and maximum sizes, then applies the size
 * before drawing. The size limits and the margin come from defaults in dp or from XML attributes,
 * and the setters can change them later.
 */
package ui.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.l.y.StringDecoder;
import com.xxz.mfztfd.R;

import app.crypto.text.StringDecryptKt;
import app.ui.toast.DensityUtils;
import app.util.LogUtil;

@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {
    /**
     * Width in pixels that the text must fit into, set by onMeasure. It stays 0 until the first
     * measure pass.
     */
    private int availableWidth;
    /**
     * These initial values are replaced in initAttributes, which every constructor calls, so the
     * effective values are pixel sizes.
     */
    private float minTextSize = 4;
    private float maxTextSize = 10;
    private float margin = 6;

    public AutoSizeTextView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Sets dp-based defaults of 8dp, 14dp and 6dp converted to pixels, then lets any XML
     * attributes override them.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        minTextSize = DensityUtils.dpToPx(context, 8);
        maxTextSize = DensityUtils.dpToPx(context, 14);
        margin = DensityUtils.dpToPx(context, 6);
        if (attrs != null) {
            // Index 0 of the returned array feeds margin, index 1 feeds maxTextSize and index 2
            // feeds minTextSize, matching the order of this attribute array.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.np9, R.attr.kfb, R.attr.v91});
            minTextSize = typedArray.getDimension(2, minTextSize);
            maxTextSize = typedArray.getDimension(1, maxTextSize);
            margin = typedArray.getDimension(0, margin);
            typedArray.recycle();
        }
    }

    public float getmMargin() {
        return margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }

    /**
     * Sums the widths of the characters, rounding each width up, so the result is never below the
     * real width. For example, widths 3.2 and 4.1 give 4 + 5 = 9. Null or empty text gives 0.
     */
    public int measureTextWidth(Paint paint, String text) {
        if (text != null && text.length() > 0) {
            int length = text.length();
            float[] widths = new float[length];
            paint.getTextWidths(text, widths);
            int textWidth = 0;
            for (int i2 = 0; i2 < length; i2++) {
                textWidth += (int) Math.ceil(widths[i2]);
            }
            return textWidth;
        }
        return 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        String text = getText().toString();
        int textWidth = measureTextWidth(paint, text);

        float textSize = getTextSize();

        // 调整字体大小以适应availableWidth

        if (textWidth > availableWidth) {
            // Scales the size by the ratio availableWidth / textWidth. For example, size 30, text
            // width 300 and available width 200 give 200 / (300 / 30) = 20.
            textSize = availableWidth / ((float) textWidth / textSize);
        }

        // 边界检查，确保textSize在最小和最大字体大小之间

        if (textSize < minTextSize) {
            textSize = minTextSize;
        }
        // Clamping runs even when the text already fits, so a size above maxTextSize is always
        // lowered.
        if (textSize > maxTextSize) {
            textSize = maxTextSize;
        }


        // Logs the chosen size and the maximum size for debugging. The result is not affected.
        String dbgContent = StringDecryptKt.decryptString(new byte[]{}, 134) + textSize;
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 185), dbgContent);

        dbgContent = StringDecoder.decode(new byte[]{}, 136) + maxTextSize;
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 209), dbgContent);

        // 设置调整后的文本大小  
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Subtracts the margin and truncates. For example, a spec size of 300 with a margin of 6.5
        // gives 293.
        availableWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - margin);
        // 设置可用宽度，减去margin
    }

    /**
     * These setters take pixel values. The min and max sizes apply at the next onDraw, and the
     * margin applies only at the next onMeasure.
     */
    public void setmMargin(float mMargin) {
        this.margin = mMargin;
    }

    public void setmMaxTextSize(float mMaxTextSize) {
        this.maxTextSize = mMaxTextSize;
    }

    public void setmMinTextSize(float mMinTextSize) {
        this.minTextSize = mMinTextSize;
    }
}
