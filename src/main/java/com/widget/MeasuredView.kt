/*
 * A view whose width follows the parent's width spec, while its height is always the status bar
 * height, whatever the height spec says.
 */
package com.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.crash.log.SystemBarHelper

class MeasuredView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val heigth = SystemBarHelper.getStatusBarHeight(context)

        setMeasuredDimension(width, heigth)
    }

}
