/*
 * Draws a filled rectangle with an optional outline stroke, rounding the corners when the radius
 * is above 1. While the view is pressed it switches fill and stroke to pressed colors.
 * onBoundsChange copies the bounds into a float rectangle that draw and getOutline read, and in
 * pill mode it sets the radius from the height. Pressed tracking runs through isStateful and
 * onStateChange, and both need a nonzero pressed fill color. Setters that change what is drawn
 * call invalidateSelf, and the companion factories build instances without a context.
 */
package app.view.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import androidx.annotation.RequiresApi
import app.ui.toast.DensityUtils

class RoundRectDrawable(context: Context?, color: Int) : Drawable()
{
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    
    /**
     * Float copy of the drawable bounds, kept in step by onBoundsChange; it shares its name with
     * Drawable's own bounds, which the code reaches through getBounds().
     */
    private val bounds = RectF()
    /**
     * Intrinsic size set by setSize; a zero or negative part falls back to 35 in the intrinsic
     * getters.
     */
    private val size = Point()
    private val padding = Rect()
    private var radius = 0f
    private var strokeWidth = 0f
    
    private var pill = false
    private var pressed = false
    
    private val pressedStateSet = intArrayOf(android.R.attr.state_pressed)
    
    private var fillColor = 0
    private var pressedFillColor = 0
    private var strokeColor = 0
    private var pressedStrokeColor = 0
    
    init
    {
        fillColor = color
        strokeWidth = 1f
        // Without a context the radius starts at 5 pixels, which the factory methods replace
        // through setRadius or, for pills, at the first bounds change.
        radius = context?.let { DensityUtils.dpToPx(it, 2) }?.toFloat() ?: 5f
        paint.style = Paint.Style.FILL
    }
    
    override fun draw(canvas: Canvas)
    {
        // Fill
        paint.color = if (pressed && pressedFillColor != 0) pressedFillColor else fillColor
        // Get stroke color
        val stroke = if (pressed && pressedStrokeColor != 0) pressedStrokeColor else strokeColor
        // If both colors are transparent, there is nothing to draw
        if (paint.color != Color.TRANSPARENT || stroke != Color.TRANSPARENT)
        {
            // A radius of 1 or less draws a plain rectangle from the integer bounds instead of a
            // rounded one.
            if (radius > 1)
            {
                canvas.drawRoundRect(bounds, radius, radius, paint)
            }
            else
            {
                canvas.drawRect(getBounds(), paint)
            }
            // Draw stroke
            if (stroke != Color.TRANSPARENT)
            {
                // Get style
                val style = paint.style
                // The paint is shared with the fill pass, so its style is saved here and restored
                // afterwards; otherwise the next draw would fill using the stroke style.
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth
                // Set stroke color
                paint.color = stroke
                // Draw current stroke
                if (radius > 1)
                {
                    canvas.drawRoundRect(bounds, radius, radius, paint)
                }
                else
                {
                    canvas.drawRect(getBounds(), paint)
                }
                // Restore style
                paint.style = style
            }
        }
    }
    
    override fun setAlpha(alpha: Int)
    {
    
    }
    
    override fun setColorFilter(colorFilter: ColorFilter?)
    {
    
    }
    
    override fun getOpacity(): Int
    {
        return PixelFormat.TRANSLUCENT
    }
    
    override fun getIntrinsicHeight(): Int
    {
        return if (size.y <= 0) 35 else size.y
    }
    
    override fun getIntrinsicWidth(): Int
    {
        return if (size.x <= 0) 35 else size.x
    }
    
    public override fun onBoundsChange(bounds: Rect)
    {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
        if (pill)
        {
            // A pill's radius is half its height, for example 20 for bounds 40 pixels tall, so
            // setPill only takes effect at the next bounds change.
            setRadius(this.bounds.height() / 2)
        }
    }
    
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getOutline(outline: Outline)
    {
        if (radius > 1)
        {
            outline.setRoundRect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt(), radius)
        }
        else
        {
            outline.setRect(getBounds())
        }
        outline.alpha = 1f
    }
    
    override fun getPadding(padding: Rect): Boolean
    {
        // Any nonzero side makes the stored padding the answer; all zeros fall back to Drawable's
        // default.
        if (this.padding.left != 0 || this.padding.top != 0 || this.padding.right != 0 || this.padding.bottom != 0)
        {
            padding.set(this.padding)
            return true
        }
        return super.getPadding(padding)
    }
    
    override fun isStateful(): Boolean
    {
        return if (pressedFillColor != 0)
        {
            true
        }
        else super.isStateful()
    }
    
    public override fun onStateChange(state: IntArray): Boolean
    {
        // Only a nonzero pressed fill color turns on pressed tracking, so a pressed stroke color
        // alone never puts the drawable into the pressed state.
        if (pressedFillColor != 0)
        {
            val prev = pressed
            pressed = StateSet.stateSetMatches(pressedStateSet, state)
            // Returning true when pressed flips tells the host the state changed, so it redraws.
            return pressed != prev || super.onStateChange(state)
        }
        return false
    }
    
    fun getRadius(): Float = radius
    
    fun getStrokeWidth(): Float = strokeWidth
    
    fun getFillColor(): Int = fillColor
    
    fun getPressedFillColor(): Int = pressedFillColor
    
    fun getStrokeColor(): Int = strokeColor
    
    fun getPressedStrokeColor(): Int = pressedStrokeColor
    
    fun setRadius(radius: Float)
    {
        if (this.radius != radius)
        {
            this.radius = radius
            invalidateSelf()
        }
    }
    
    fun setStrokeWidth(width: Float)
    {
        // Unlike the color setters this does not invalidate, so the new width is used at the next
        // draw.
        strokeWidth = width
    }
    
    fun setFillColor(color: Int)
    {
        if (fillColor != color)
        {
            fillColor = color
            invalidateSelf()
        }
    }
    
    fun setPressedFillColor(color: Int)
    {
        if (pressedFillColor != color)
        {
            pressedFillColor = color
            // The pressed color is only shown while pressed, so a redraw is needed only then.
            if (pressed)
            {
                invalidateSelf()
            }
        }
    }
    
    fun setStrokeColor(color: Int)
    {
        if (strokeColor != color)
        {
            strokeColor = color
            invalidateSelf()
        }
    }
    
    fun setPressedStrokeColor(color: Int)
    {
        if (pressedStrokeColor != color)
        {
            pressedStrokeColor = color
            if (pressed)
            {
                invalidateSelf()
            }
        }
    }
    
    fun isPill(): Boolean = pill
    
    fun setSize(width: Int, height: Int)
    {
        // Point's indexed set operator, the same as set(width, height).
        size[width] = height
        invalidateSelf()
    }
    
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
    {
        // Rect's indexed set operator, the same as set(left, top, right, bottom).
        padding[left, top, right] = bottom
        invalidateSelf()
    }
    
    fun setPill(pill: Boolean)
    {
        this.pill = pill
    }
    
    companion object Factory
    {
        @JvmStatic
        fun withRadius(radius: Float): RoundRectDrawable
            = RoundRectDrawable(null, Color.TRANSPARENT).apply { setRadius(radius) }
        
        @JvmStatic
        fun withColorAndRadius(color: Int, radius: Float): RoundRectDrawable
            = RoundRectDrawable(null, color).apply { setRadius(radius) }
        
        @JvmStatic
        fun pill(color: Int): RoundRectDrawable
            = RoundRectDrawable(null, color).apply { setPill(true) }
    }
}
