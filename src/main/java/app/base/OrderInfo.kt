/*
 * Process-wide holder of screen and bar sizes in pixels, derived from the Application's resources
 * on first use and cached in fields. Each getter treats 0 as not yet loaded, so a stored 0,
 * whether from a setter or from resources, makes the next call read again. Setters override the
 * cached values. calculateItemSize splits a length into equal items after subtracting gaps and
 * paddings, and calculateItemWidth applies it to the screen width.
 */
package app.base

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.crypto.text.decryptString
import com.text.codec.StringDecoder
import com.xxz.mfztfd.R
import kotlin.math.roundToInt
import common.ui.util.DimensionUtils

object OrderInfo {
    // Lazy singleton for Application
    private val appLazy: Application by lazy { AppHolder.getApplication() }
    private fun getContext(): Context = appLazy

    // Cached system values
    private var screenWidth = 0
    private var screenHeight = 0
    private var topBarHeight = 0
    private var defaultPadding = 0
    private var bottomBarHeight = 0
    private var defaultSpacing = 0

    /**
     * Computed when the object is first accessed, so the Application from AppHolder must already
     * be available; unlike the other values it has no setter and is never reloaded.
     */
    private val baseUnit = DimensionUtils.dpToPx(getContext(), 48)
    // Generic item size calculator
    fun calculateItemSize(totalSize: Int, itemCount: Int, spacing: Int, startPadding: Int, endPadding: Int): Int {
        // itemCount must be positive. Example: total 1080, 3 items, spacing 24, paddings 12 and 12
        // gives (1080 - 48 - 24) / 3 = 336.
        return ((totalSize - spacing * (itemCount - 1) - startPadding - endPadding).toFloat() / itemCount).roundToInt()
    }

    fun calculateItemWidth(itemCount: Int, spacing: Int, startPadding: Int, endPadding: Int) =
        calculateItemSize(getScreenWidth(), itemCount, spacing, startPadding, endPadding)

     // Screen dimensions
    fun getScreenWidth(): Int {
        if (screenWidth == 0) {
            screenWidth = getContext().resources.displayMetrics.widthPixels
        }
        return screenWidth
    }
    fun setScreenWidth(width: Int) {
        screenWidth = width
    }

    fun getScreenHeight(): Int {
        if (screenHeight == 0) {
            screenHeight = getContext().resources.displayMetrics.heightPixels
        }
        return screenHeight
    }
    fun setScreenHeight(height: Int) {
        screenHeight = height
    }

     // System dimension looked up by identifier (not cached); 0 when absent
    fun getSystemDimension(): Int {
        val resources = Resources.getSystem()
        // The name, type and package arguments come from the decoding calls; getIdentifier returns
        // 0 when no match exists.
        val resourceId = resources.getIdentifier(StringDecoder.decode(byteArrayOf(), 231), decryptString(byteArrayOf(), 109), StringDecoder.decode(
        byteArrayOf(), 4))
        return if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    // Top bar height
    fun getTopBarHeight(): Int {
        if (topBarHeight == 0) {
            // getDimensionPixelOffset truncates the dimension to a whole pixel offset.
            topBarHeight = getContext().resources.getDimensionPixelOffset(R.dimen.top_bar_height)
        }
        return topBarHeight
    }
    fun setTopBarHeight(height: Int) {
        topBarHeight = height
    }

    // Default padding/spacing
    fun getDefaultPadding(): Int {
        if (defaultPadding == 0) {
            defaultPadding = DimensionUtils.dpToPx(getContext(), 1)
        }
        return defaultPadding
    }
    fun setDefaultPadding(padding: Int) {
        defaultPadding = padding
    }
    fun getBaseUnit(): Int = baseUnit
    fun getDefaultSpacing(): Int {
        if (defaultSpacing == 0) {
            defaultSpacing = DimensionUtils.dpToPx(getContext(), 24)
        }
        return defaultSpacing
    }
    fun setDefaultSpacing(spacing: Int) {
        defaultSpacing = spacing
    }

    // Bottom bar
    fun getBottomBarHeight(): Int {
        if (bottomBarHeight == 0) {
            bottomBarHeight = getContext().resources.getDimensionPixelOffset(R.dimen.bottom_bar_height)
        }
        return bottomBarHeight
    }
    fun setBottomBarHeight(height: Int) {
        bottomBarHeight = height
    }
}
