/*
 * Drops its drawable while detached from a window and puts it back on reattach; if drawing throws,
 * the image is cleared. savedDrawable carries the drawable across each detach and attach cycle.
 */
package com.veltazo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.log.AppLogger
import app.crypto.text.StringDecryptKt

class DetachSafeImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : AppCompatImageView(context, attrs, style) {

    private var savedDrawable: Drawable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A saved bitmap drawable whose bitmap is null or recycled is not restored, because
        // drawing it would fail, so the view stays empty.
        savedDrawable?.let { drawable ->
            if (drawable is BitmapDrawable && (drawable.bitmap == null || drawable.bitmap.isRecycled)) {
                return
            }
            setImageDrawable(drawable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Each detach overwrites savedDrawable with whatever the view currently shows.
        savedDrawable = drawable
        setImageDrawable(null)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            AppLogger.logError(e, StringDecryptKt.decode(byteArrayOf(), 239))
            setImageDrawable(null)
        }
    }
}
