/*
 * An image view that paints its drawable clipped to a rounded rectangle of the current radius.
 * onDraw converts the drawable to a bitmap, scales it to cover the view and fills a round rect
 * with it through a BitmapShader, instead of drawing the image the normal way. The radius comes
 * from a styled attribute at construction and can be changed later with setRadius.
 */
package com.plugin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.xxz.game.R;

public class RoundedImageView
        extends AppCompatImageView {
    /**
     * The three-argument constructor, which every constructor reaches, overwrites this initial
     * value; a missing attribute gives 0.
     */
    private int radius = 10;
    private BitmapShader shader;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        // Below API 18 the view is forced onto a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr
                .jke});
        radius = typedArray.getDimensionPixelOffset(0, 0);
    }

    public RoundedImageView(Context context,
                            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Bitmap drawables are used directly. Other drawables are rendered into a new ARGB_8888 bitmap
     * at their intrinsic size, falling back to the view's size when a dimension is not positive,
     * as it is for a ColorDrawable.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() :
                getWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight()
                : getHeight();
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config
                .ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        // A negative radius is clamped to 0, which gives square corners.
        if (radius < 0) {
            radius = 0;
        }
        Bitmap bitmap = toBitmap(getDrawable());
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        // The scale uses the larger ratio so the bitmap covers the whole view and is cropped from
        // the top-left. Example: a 100 x 50 bitmap in a 200 x 200 view gives ratios 2 and 4, so
        // scale 4 yields a 400 x 200 image.
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            float scaleX = getWidth() * 1.0f / bitmap.getWidth();
            float scaleY = getHeight() * 1.0f / bitmap.getHeight();
            scale = Math.max(scaleX, scaleY);
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        RectF rectF = new RectF(0f, 0f, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
