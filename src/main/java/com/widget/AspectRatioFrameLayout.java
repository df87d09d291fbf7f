package com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.app.main.R;

/**
 * <p>
 * 描述：可固定长宽比例的容器
 */

public class AspectRatioFrameLayout extends FrameLayout {
    private float ratio = 0;
    private int screenOrientation = -1;//0 横屏  1 竖屏

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.aspect_ratio, R.attr.screen_orientation});
        ratio = a.getFloat(0, 0.0f);
        screenOrientation = a.getInt(1, 0);
        a.recycle();
    }

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the intended aspect ratio of the view.
     *
     * @return The width:height ratio.
     */
    public float getRatio() {
        return ratio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (screenOrientation == 0) { //横屏
            int width = View.MeasureSpec.getSize(heightMeasureSpec);
            if (ratio != 0) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * ratio), View.MeasureSpec.EXACTLY); // mode EXACTLY
            }
        } else if (screenOrientation == 1) { //竖屏
            int height = View.MeasureSpec.getSize(widthMeasureSpec);
            if (ratio != 0) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (height / ratio), View.MeasureSpec.EXACTLY); // mode EXACTLY
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Set the aspect ratio that this {@link AspectRatioFrameLayout} should satisfy.
     *
     * @param ratio The width to height ratio.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * 设置当前的屏幕方向
     *
     * @param orientation
     */
    public void setScreenOrientation(int orientation) {
        this.screenOrientation = orientation;
    }


}
