package app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.crypto.text.decryptString

/**
 * Layout that measures its single child at a fixed content size and scales it
 * uniformly so that it fills the container width, keeping the aspect ratio.
 *
 * Scaling is only applied in layout mode 4 with a positive content size;
 * otherwise it behaves like a plain [FrameLayout].
 */
class ScaleFitLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 234)
    }

    private var contentWidth: Int = 0
    private var contentHeight: Int = 0
    private var scaleFactor: Float = 1f
    private var layoutMode: Int = 0

    private val isScalable: Boolean get() = layoutMode == 4 && contentWidth > 0 && contentHeight > 0

    fun setContent(view: View, contentW: Int, contentH: Int, mode: Int) {
        contentWidth = contentW
        contentHeight = contentH
        layoutMode = mode
        scaleFactor = 1f
        addView(view)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!isScalable) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        layoutChild(left, top, right, bottom)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isScalable) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        measureChild(widthMeasureSpec, heightMeasureSpec)
    }

    private fun measureChild(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val child = getChildAt(0) ?: return

        // Container width from the width spec
        val containerW = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val availableWidth = containerW - (paddingStart + paddingEnd)

        // Uniform scale to fit width exactly
        scaleFactor = availableWidth.toFloat() / contentWidth

        // Height = content height × scale + paddings
        val scaledHeight = (contentHeight * scaleFactor).toInt()
        val h = scaledHeight + paddingTop + paddingBottom
        setMeasuredDimension(containerW, h)

        // Measure child at the unscaled content size; the scale is applied when drawing
        child.measure(
            MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY))
    }

    private fun layoutChild(left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return

        val viewW = right - left
        val viewH = bottom - top

        // Available area after padding
        val availableWidth = viewW - paddingStart - paddingEnd
        val availableHeight = viewH - paddingTop - paddingBottom

        // Overhang of the unscaled child on each side, so that its center
        // matches the center of the available area
        val offsetX = (contentWidth - availableWidth) / 2
        val offsetY = (contentHeight - availableHeight) / 2

        child.scaleX = scaleFactor
        child.scaleY = scaleFactor

        child.layout(-offsetX + paddingStart,
            -offsetY + paddingTop,
            viewW + offsetX - paddingEnd,
            viewH + offsetY - paddingBottom)
    }
}
