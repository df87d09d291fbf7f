package app.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

/**
 * Draws one month as a grid of seven columns; a subclass draws each day ([drawDay]), its background and overlay.
 * The days come from the calendar view ([setDays]); a tap on a day is handed to [onDayClick].
 */
abstract class BaseDayRenderer(context: Context) : View(context) {

    var cellWidth = 0
        protected set
    var cellHeight = 0
        protected set
    var textOffset = 0f
        protected set

    val primaryTextPaint = textPaint(Color.BLACK)
    val secondaryTextPaint = textPaint(Color.GRAY)
    val subtitlePaint = textPaint(Color.GRAY)
    val markSubtitlePaint = textPaint(Color.RED)
    val selectedTextPaint = textPaint(Color.BLACK)
    val selectedSubtitlePaint = textPaint(Color.GRAY)

    private var days: List<DayData> = emptyList()
    private var firstColumn = 0

    var onDayClick: ((DayData) -> Unit)? = null

    abstract fun updateMetrics()

    /** Draws the day's number and texts; [hasMark]: the day has a mark, [isSelected]: it is the selected day. */
    abstract fun drawDay(canvas: Canvas, dayData: DayData, x: Int, y: Int, hasMark: Boolean, isSelected: Boolean)

    abstract fun drawBackground(canvas: Canvas, dayData: DayData, x: Int, y: Int, hasBackground: Boolean): Boolean

    abstract fun drawOverlay(canvas: Canvas, dayData: DayData, x: Int, y: Int)

    /** The days of the shown month; the first one sits in column [firstColumn] (0 = Sunday). */
    fun setDays(days: List<DayData>, firstColumn: Int) {
        this.days = days
        this.firstColumn = firstColumn
        invalidate()
    }

    fun getDays(): List<DayData> = days

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cellWidth = w / COLUMNS
        cellHeight = h / ROWS
        val size = cellHeight / 4f
        listOf(primaryTextPaint, secondaryTextPaint, selectedTextPaint).forEach { it.textSize = size }
        listOf(subtitlePaint, markSubtitlePaint, selectedSubtitlePaint).forEach { it.textSize = size * 0.6f }
        val metrics = primaryTextPaint.fontMetrics
        textOffset = cellHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2
        updateMetrics()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, width / COLUMNS * ROWS)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        days.forEachIndexed { index, day ->
            val cell = index + firstColumn
            val x = cell % COLUMNS * cellWidth
            val y = cell / COLUMNS * cellHeight
            if (day.isSelected) drawBackground(canvas, day, x, y, day.hasMark)
            if (day.hasMark) drawOverlay(canvas, day, x, y)
            drawDay(canvas, day, x, y, day.hasMark, day.isSelected)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && cellWidth > 0 && cellHeight > 0) {
            val cell = (event.y.toInt() / cellHeight) * COLUMNS + event.x.toInt() / cellWidth
            days.getOrNull(cell - firstColumn)?.let { onDayClick?.invoke(it) }
        }
        return true
    }

    private fun textPaint(color: Int) = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        this.color = color
    }

    companion object {
        const val COLUMNS = 7
        const val ROWS = 6
    }
}
