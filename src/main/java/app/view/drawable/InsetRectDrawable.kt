/*
 * Paints one filled rectangle inside the drawable's bounds, shrunk on each side by separately set
 * insets, and reports a fixed intrinsic size taken from the constructor. Callers set the fill
 * color and the insets. The rectangle is worked out again from the current bounds on every draw,
 * so both changes appear at the next redraw.
 */
package app.view.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class InsetRectDrawable(private val width: Int, private val height: Int) : Drawable()
{
    private var leftInset = 0
    private var topInset = 0
    private var rightInset = 0
    private var bottomInset = 0

    private var fillColor = 0
    /**
     * Created lazily, so the rect and paint are only allocated by the first draw with a nonzero
     * color.
     */
    private val rect by lazy { Rect() }
    private val paint by lazy { Paint() }

    constructor(size: Int) : this(size, size)

    override fun draw(canvas: Canvas)
    {
        // A fill color of 0 is fully transparent ARGB, so nothing is drawn until setFillColor is
        // given a nonzero color.
        if (fillColor != 0)
        {
            paint.color = fillColor
            // For example, bounds 0,0,100,50 with insets 10,5,10,5 give the rectangle 10,5,90,45.
            rect.set(bounds)
            rect.left += leftInset
            rect.top += topInset
            rect.right -= rightInset
            rect.bottom -= bottomInset
            canvas.drawRect(rect, paint)
        }
    }

    override fun setAlpha(alpha: Int)
    {
    }

    override fun setColorFilter(colorFilter: ColorFilter?)
    {
    }

    override fun getOpacity() : Int
    {
        return PixelFormat.TRANSPARENT
    }

    override fun getIntrinsicHeight() : Int
    {
        return height
    }

    override fun getIntrinsicWidth() : Int
    {
        return width
    }

    fun setInsets(left: Int, top: Int, right: Int, bottom: Int)
    {
        leftInset = left
        topInset = top
        rightInset = right
        bottomInset = bottom
    }

    fun setFillColor(color: Int)
    {
        fillColor = color
    }

    fun getFillColor(): Int
    {
        return fillColor
    }
}
