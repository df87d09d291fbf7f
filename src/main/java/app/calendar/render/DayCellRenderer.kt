/*
 * Draws one day cell of a calendar onto a Canvas, building on a base renderer that supplies the
 * cell size, resources, textOffset and the primary, secondary, subtitle and selected text paints.
 * drawBackground paints a rounded square centred vertically in the cell. drawDay then adds an
 * optional selection highlight, a corner dot with a label for today, and the day number above its
 * subtitle. The four paints declared here are set up once in init. drawDay recolours textPaint and
 * markPaint only on today's cell, so their colours carry over to later cells.
 */
package app.calendar.render

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.core.util.DimensionUtil
import app.core2.Logger
import app.crypto.text.string.cipher.StringCipher
import app.widget.calendar.BaseDayRenderer
import app.widget.calendar.DayData
import com.strings.codec.StringDecoder
import com.xxz.mfztfd.R

class DayCellRenderer(context: Context) : BaseDayRenderer(context) {

    /**
     * Bold white 8dp paint for the label drawn over today's dot; drawDay replaces its colour
     * before drawing.
     */
    val textPaint = Paint()
    /**
     * Centred blue text paint whose size updateMetrics sets to 6sp.
     */
    val labelPaint = Paint()
    val bgPaint = Paint()
    /**
     * Fill paint for today's corner dot; its colour is picked per draw from the day's mark colour
     * or its label.
     */
    val markPaint = Paint()

    /**
     * Accent colour used for selection fills, outlines, today's text and noted-day subtitles.
     */
    val colorRes = R.color.eom

    var dotRadius = 0f

    var dotMargin = 0

    /**
     * Distance from the cell's top margin to the corner label's baseline, computed once in init.
     */
    var textBaseline = 0f

    init {
        textPaint.textSize = dpToPx(context, 8f).toFloat()
        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = true

        labelPaint.color = 0xff489dff.toInt()
        labelPaint.isAntiAlias = true
        labelPaint.textAlign = Paint.Align.CENTER

        markPaint.isAntiAlias = true
        markPaint.style = Paint.Style.FILL

        markPaint.textAlign = Paint.Align.CENTER
        markPaint.isFakeBoldText = true
        markPaint.color = Color.WHITE

        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.FILL
        bgPaint.color = 0xffeaeaea.toInt()

        dotRadius = dpToPx(this.context, 7f).toFloat()
        dotMargin = dpToPx(this.context, 2f)

        val lineHeight = dpToPx(context, 2f)
        val m = markPaint.fontMetrics
        // Centres the label's text box on the dot. For example, with density 2, dotRadius is 14px;
        // if markPaint reports top -10, bottom 3 and descent 2.5, the result is 14 - 2.5 + 6.5 + 2
        // = 20.
        textBaseline = dotRadius - m.descent + (m.bottom - m.top) / 2 + dpToPx(this.context, 1f)
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, so 7dp at density 2.75 gives
     * 19.25 + 0.5 = 19.75, which becomes 19.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Scales a 0..1 fraction to 0..255 and truncates it, so 0.5 gives 127. Setting the paint's
     * colour afterwards replaces this alpha with the colour's own, so call this after assigning
     * the colour.
     */
    fun setPaintAlpha(paint: Paint, alpha: Float) {
        paint.alpha = (255 * alpha).toInt()
    }

    override fun updateMetrics() {
        labelPaint.textSize = DimensionUtil.spToPx(6f).toFloat()
        // The smaller of the two cell sides is used, so non-square cells use their shorter side.
        val cellSize = cellWidth.coerceAtMost(cellHeight)
        val markSize = cellSize / 11
    }

    override fun drawDay(
        canvas: Canvas,
        dayData: DayData,
        x: Int,
        y: Int,
        isToday: Boolean,
        isSelected: Boolean
    ) {

        val cx = x + cellWidth / 2
        val cy = y + cellHeight / 2
        // The day-number baseline before textOffset is added, a sixth of the cell height above y.
        // For example, y=300 and cellHeight=120 give 280.
        val mark = y - cellHeight / 6

        // The highlight is a square with side cellWidth, centred vertically on cy. For example,
        // cy=360 and cellWidth=100 give top 310 and bottom 410, with 8dp corners at half alpha.
        if (dayData.isSelected) {
            val rect = RectF()
            // 宽高调换
            rect.top = (cy - cellWidth / 2).toFloat()
            rect.left = x.toFloat()
            rect.right = (x + cellWidth).toFloat()
            rect.bottom = rect.top + cellWidth
            val paint = Paint()
            paint.style = Paint.Style.FILL
            if (isSelected) {
                paint.color = ContextCompat.getColor(context, colorRes)
            } else {
                paint.color = ContextCompat.getColor(context, colorRes)
            }
            setPaintAlpha(paint, 0.5f)
            canvas.drawRoundRect(rect, dpToPx(context, 8f).toFloat(), dpToPx(context, 8f).toFloat(), paint)
        }

        // For today, the dot uses the day's own markColor when hasMark is set. Otherwise the
        // colour depends on which of two decoded labels matches, with a default for any other
        // label.
        if (isToday) {
            Logger.logWarning(
                "${StringCipher.decryptString(byteArrayOf(), 32)}${dayData.label}${StringDecoder.decode(byteArrayOf(), 249)}${dayData.week}${dayData.dayNumber}${StringDecoder.decode(byteArrayOf(), 56)}${dayData.hasMark}"
            )
            textPaint.color = resources.getColor(R.color.vq0)
            if (dayData.hasMark) {
                markPaint.color = dayData.markColor
            } else {
                when (dayData.label) {
                    StringDecoder.decode(byteArrayOf(), 80) -> {
                        markPaint.color = resources.getColor(R.color.zeq)
                    }

                    StringCipher.decryptString(byteArrayOf(), 39) -> {
                        markPaint.color = resources.getColor(R.color.cig)
                    }

                    else -> {
                        markPaint.color = resources.getColor(R.color.p03)
                    }
                }
            }
            // The dot's centre sits half a radius inside the right margin, while the label starts
            // a full radius in. With x=0, cellWidth=100, margin 4 and radius 14, that gives a
            // circle at 89 and text at 82.
            canvas.drawCircle(
                x + cellWidth - dotMargin - dotRadius / 2,
                y + dotMargin + dotRadius,
                dotRadius,
                markPaint
            )

            canvas.drawText(
                dayData.label,
                x + cellWidth - dotMargin - dotRadius,
                y + dotMargin + textBaseline,
                textPaint
            )
        }

        // These four paints are reset on every call, so colours set for a previous today or noted
        // cell do not carry into this one.
        primaryTextPaint.color = this.resources.getColor(R.color.id6)
        secondaryTextPaint.color = this.resources.getColor(R.color.zzl)
        markSubtitlePaint.color = this.resources.getColor(R.color.eve)
        subtitlePaint.color = this.resources.getColor(R.color.w3s)

        if (dayData.isToday) {
            primaryTextPaint.color = this.resources.getColor(colorRes)
            setPaintAlpha(primaryTextPaint, 1f)
            secondaryTextPaint.color = this.resources.getColor(colorRes)
            setPaintAlpha(secondaryTextPaint, 0.5f)
            markSubtitlePaint.color = this.resources.getColor(R.color.rel)
            subtitlePaint.color = this.resources.getColor(R.color.e0o)
        }

        // TextUtils.isEmpty treats null and "" alike, so any note with text switches the subtitle
        // paints to the accent colour.
        if (!TextUtils.isEmpty(dayData.noteOne) || !TextUtils.isEmpty(dayData.noteTwo) ||
            !TextUtils.isEmpty(dayData.noteThree)) {
            markSubtitlePaint.color = this.resources.getColor(colorRes)
            setPaintAlpha(primaryTextPaint, 1f)
            subtitlePaint.color = this.resources.getColor(colorRes)
            setPaintAlpha(secondaryTextPaint, 0.5f)
        }

        // In both branches, dayData.isSelected switches to the selected paints. Outside that case,
        // selected cells use the primary and mark-subtitle paints, and other cells choose between
        // those and the secondary paints by hasMark.
        if (isSelected) {
            // 选中的日期
            canvas.drawText(
                dayData.dayNumber.toString(),
                cx.toFloat(),
                mark + textOffset,
                if (dayData.isSelected) selectedTextPaint else primaryTextPaint
            )

            // The subtitle baseline sits a tenth of the cell height below y. For example,
            // cellHeight=120 gives y + 12 + textOffset.
            val font = cellHeight / 10
            canvas.drawText(
                dayData.subtitle,
                cx.toFloat(),
                y + font + textOffset,
                if (dayData.isSelected) selectedSubtitlePaint else markSubtitlePaint
            )
        } else {
            // 其他日期
            canvas.drawText(
                dayData.dayNumber.toString(),
                cx.toFloat(),
                mark + textOffset,
                if (dayData.isSelected) selectedTextPaint else (if (dayData.hasMark) primaryTextPaint else secondaryTextPaint)
            )

            val font = cellHeight / 10
            canvas.drawText(
                dayData.subtitle,
                cx.toFloat(),
                y + font + textOffset,
                if (dayData.isSelected) selectedSubtitlePaint else (if (dayData.hasMark) markSubtitlePaint else subtitlePaint)
            )
        }

    }

    /**
     * Uses the same square geometry as the selection highlight. Selected days get a half-alpha
     * fill; other days get a 10% fill with a 2dp outline drawn over it. It always returns true.
     */
    override fun drawBackground(
        canvas: Canvas,
        dayData: DayData,
        x: Int,
        y: Int,
        hasBackground: Boolean
    ): Boolean {

        val rect = RectF()
        val cx = cellWidth / 2
        val cy = y + cellHeight / 2
        // 宽高调换
        rect.top = (cy - cellWidth / 2).toFloat()
        rect.left = x.toFloat()
        rect.right = (x + cellWidth).toFloat()
        rect.bottom = rect.top + cellWidth

        val rect2 = RectF()
        // 宽高调换
        rect2.top = (cy - cellWidth / 2).toFloat()
        rect2.left = x.toFloat()
        rect2.right = (x + cellWidth).toFloat()
        rect2.bottom = rect2.top + cellWidth

        val paint = Paint()
        val paint2 = Paint()
        if (dayData.isSelected) {
            paint.style = Paint.Style.FILL
            paint.color = resources.getColor(colorRes)
            setPaintAlpha(paint, 0.5f)
        } else {
            paint.style = Paint.Style.STROKE
            setPaintAlpha(paint, 1f)
            paint.color = resources.getColor(colorRes)
        }
        paint.strokeWidth = DimensionUtil.dpToPx(2f).toFloat()

        val radius = dpToPx(context, 8f)
        // The faint fill is drawn before the outline so the stroke stays visible on top.
        if (!dayData.isSelected) {
            paint2.style = Paint.Style.FILL
            paint2.color = resources.getColor(colorRes)
            paint2.strokeWidth = DimensionUtil.dpToPx(2f).toFloat()
            setPaintAlpha(paint2, 0.1f)
            canvas.drawRoundRect(rect2, radius.toFloat(), radius.toFloat(), paint2)
        }
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return true
    }

    /**
     * No overlay is drawn for any day.
     */
    override fun drawOverlay(canvas: Canvas, dayData: DayData, x: Int, y: Int) {

    }
}
