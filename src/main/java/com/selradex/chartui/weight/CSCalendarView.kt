/*
 * A ConstraintLayout that inflates a calendar header layout, wires its previous, next and today
 * controls, and keeps the WordStore date holders in step with the embedded CalendarView. Button
 * clicks compute a target date and pass it to the calendar view's o0ooO00. The calendar's select
 * callback then writes the lunar date to secondaryLive, a Sample to tertiaryLive and, when it
 * changed, a CalendarDate to primaryLive. The title text and the today button's visibility are
 * rebuilt from primaryLive, and every method shares mBinding, which initView must assign before
 * anything else reads it.
 */
package com.selradex.chartui.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.haibin.calendarview.CalendarView
import com.guard.text.StringDecoder
import com.xxz.mfztfd.R
import app.binding.layouts.CalendarHeaderBinding
import app.calendar.render.DayCellRenderer
import app.protect.strings.codec.impl.TextDecoder
import app.widget.calendar.DayData
import app.almanac.calendar.CalendarUtils
import app.almanac.model.CalendarDate
import app.words.store.WordStore
import calendar.detail.Sample
import app.log.AppLogger
import app.ui.binding3.navigation.NavigationUtils

class CSCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Holds the inflated layout; it is lateinit, so reading it before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: CalendarHeaderBinding
    
    /**
     * initView must run first because refreshTitle reads mBinding; refreshTitle has no effect
     * while primaryLive has no value.
     */
    init {
         initView()
         refreshTitle()
    }

   

    /**
     * Builds a map keyed by one DayData's toString, with a second DayData for the same date and
     * color as the value, then hands the whole map to the calendar view in a single setSchemeDate
     * call. Only 2021 dates are marked: single days get the zeq color, and runs of days get the
     * cig color.
     */
    fun addSchemes() {
        val year = mBinding.calendarView.curYear
        val month = mBinding.calendarView.curMonth
        val map = HashMap<String, DayData>()
        val off = resources.getColor(R.color.cig) 
        val on = resources.getColor(R.color.zeq)

        // Marks a fixed set of 2021 dates with one of two scheme colors
        for (y in 2021..2021) {
            // The loop variable is the day, not the month, because the month is fixed at 1, so
            // this marks January 1 to 3.
            for (m in 1..3) {
                map[createSchemeDate(y, 1, m, off, TextDecoder.decode(byteArrayOf(), 29)).toString()] = createSchemeDate(y, 1, m, off, TextDecoder.decode(byteArrayOf(), 245))
            }
             map[createSchemeDate(y, 2, 7, on, StringDecoder.decode(byteArrayOf(), 197)).toString()] = createSchemeDate(y, 2, 7, on, StringDecoder.decode(byteArrayOf(), 7))
            map[createSchemeDate(y, 2, 20, on, TextDecoder.decode(byteArrayOf(), 244)).toString()] = createSchemeDate(y, 2, 20, on, TextDecoder.decode(byteArrayOf(), 157))
            // For example, this marks February 11 to 17 with the off color, one entry per day.
            for (d in 11..17) {
                map[createSchemeDate(y, 2, d, off, TextDecoder.decode(byteArrayOf(), 176)).toString()] = createSchemeDate(y, 2, d, off, TextDecoder.decode(byteArrayOf(), 156))
            }
             for (d in 3..5) {
                map[createSchemeDate(y, 4, d, off, StringDecoder.decode(byteArrayOf(), 157)).toString()] = createSchemeDate(y, 4, d, off, TextDecoder.decode(byteArrayOf(), 31))
            }
             map[createSchemeDate(y, 4, 25, on, StringDecoder.decode(byteArrayOf(), 201)).toString()] = createSchemeDate(y, 4, 25, on, TextDecoder.decode(byteArrayOf(), 106))
             map[createSchemeDate(y, 5, 8, on, TextDecoder.decode(byteArrayOf(), 175)).toString()] = createSchemeDate(y, 5, 8, on, TextDecoder.decode(byteArrayOf(), 55))
            for (d in 1..5) {
               map[createSchemeDate(y, 5, d, off, TextDecoder.decode(byteArrayOf(), 47)).toString()] = createSchemeDate(y, 5, d, off, TextDecoder.decode(byteArrayOf(), 38))
            }
            for (d in 12..14) {
                 map[createSchemeDate(y, 6, d, off, TextDecoder.decode(byteArrayOf(), 134)).toString()] = createSchemeDate(y, 6, d, off, StringDecoder.decode(byteArrayOf(), 197))
            }
            map[createSchemeDate(y, 9, 18, on, StringDecoder.decode(byteArrayOf(), 171)).toString()] = createSchemeDate(y, 9, 18, on, TextDecoder.decode(byteArrayOf(), 240))
             for (d in 19..21) {
               map[createSchemeDate(y, 9, d, off, StringDecoder.decode(byteArrayOf(), 130)).toString()] = createSchemeDate(y, 9, d, off, StringDecoder.decode(byteArrayOf(), 114))
            }
            map[createSchemeDate(y, 9, 26, on, TextDecoder.decode(byteArrayOf(), 118)).toString()] = createSchemeDate(y, 9, 26, on, StringDecoder.decode(byteArrayOf(), 23))
            map[createSchemeDate(y, 10, 9, on, TextDecoder.decode(byteArrayOf(), 198)).toString()] = createSchemeDate(y, 10, 9, on, TextDecoder.decode(byteArrayOf(), 70))
             for (d in 1..7) {
               map[createSchemeDate(y, 10, d, off, TextDecoder.decode(byteArrayOf(), 86)).toString()] = createSchemeDate(y, 10, d, off, StringDecoder.decode(byteArrayOf(), 158))
            }
        }
        mBinding.calendarView.setSchemeDate(map)
    }

    /**
     * Steps one month away from primaryLive's date and wraps the year: going back from 2021/1
     * gives 2020/12, and going forward from 2021/12 gives 2022/1. The !! throws
     * NullPointerException if primaryLive has no value.
     */
    fun switchMonth(isNext: Boolean) {
        val currentInfo = WordStore.primaryLive.value!!
        
        var targetYear = currentInfo.year
        var targetMonth = currentInfo.month
        
        if (!isNext) {
            if (targetMonth == 1) {
                targetMonth = 12
                targetYear--
            } else {
                targetMonth--
            }
        } else {
            if (targetMonth == 12) {
                targetMonth = 1
                targetYear++
            } else {
                targetMonth++
            }
        }
        
        // Selection logic: Prefer current day if in current month, else 1st
        val today = mBinding.calendarView.curDay
        val todayYear = mBinding.calendarView.curYear
        val todayMonth = mBinding.calendarView.curMonth
        
        // The day is the calendar view's curDay only when the target equals its curYear and
        // curMonth; every other month lands on day 1. For example, with a current date of
        // 2021-03-15, a target of 2021/3 gives 15 and a target of 2021/4 gives 1.
        val targetDay = if (targetYear == todayYear && targetMonth == todayMonth) today else 1
        
        mBinding.calendarView.o0ooO00(targetYear, targetMonth, targetDay)
    }
    
    /**
     * Passes the calendar view's curYear, curMonth and curDay to o0ooO00, the same call that
     * switchMonth ends with.
     */
    fun selectToday() {
        val y = mBinding.calendarView.curYear
        val m = mBinding.calendarView.curMonth
        val d = mBinding.calendarView.curDay
        mBinding.calendarView.o0ooO00(y, m, d)
    }

    /**
     * A null calendar does nothing. For a date, this logs its labels and always writes to
     * tertiaryLive a Sample holding the date, the week, the labels (subLabel before label) and
     * CalendarUtils.toMillis of the date. It then refreshes the today button and the title.
     */
    fun updateSelectedDate(calendar: DayData?) {
        if (calendar != null) {
            val y = calendar.year
            val m = calendar.month
            val d = calendar.day
            val w = calendar.week
            
            AppLogger.logWarning(
                StringDecoder.decode(byteArrayOf(), 99),
                StringDecoder.decode(byteArrayOf(), 126) + calendar.label + StringDecoder.decode(byteArrayOf(), 226) + calendar.subLabel + TextDecoder.decode(
                    byteArrayOf(),
                    190
                ) + calendar.extraLabel
            )
            
            WordStore.tertiaryLive.value = Sample(y, m, d, w, calendar.subLabel, calendar.label, calendar.extraLabel, CalendarUtils.toMillis(y, m, d))
            
            val primary = WordStore.primaryLive.value
            // primaryLive is written only when it is null or when its year, month, day or weekday
            // differs, so reselecting the same date does not write an equal value again.
            if (primary == null || primary.year != y || primary.month != m || primary.day != d || primary.weekday != w) {
                 WordStore.primaryLive.value = CalendarDate(y, m, d, w)
            }
            
           updateTodayIcon()
        }
    }

    /**
     * Returns a new DayData with only the date, color and scheme set; all other fields keep
     * DayData's defaults.
     */
    fun createSchemeDate(year: Int, month: Int, day: Int, color: Int, scheme: String): DayData {
        val scheme1 = DayData()
        scheme1.year = year
        scheme1.month = month
        scheme1.day = day
        scheme1.schemeColor = color
        scheme1.scheme = scheme
        return scheme1
    }

    /**
     * Compares by identity against the three bound views; a click from any other view, or a null
     * view, does nothing.
     */
    override fun onClick(v: View?) {
        when {
            v === mBinding.prevArrow -> switchMonth(false)
            v === mBinding.nextArrow -> switchMonth(true)
            v === mBinding.todayButton -> selectToday()
        }
    }

    /**
     * Returns early when primaryLive is empty. A month below 10 gets a decoded string between year
     * and month, while a two-digit month joins directly because both added strings are empty, so
     * 2021/11 becomes "202111".
     */
    fun refreshTitle() {
        val m = WordStore.primaryLive.value ?: return
        if (m.month < 10) {
            mBinding.monthTitle.text = m.year.toString() + TextDecoder.decode(
                byteArrayOf(),
                127
            ) + (m.month) + ""
        } else {
            mBinding.monthTitle.text = m.year.toString() + "" + (m.month) + ""
        }
        // Passes primaryLive's date to o0ooO00 after the title is set.
        mBinding.calendarView.o0ooO00(m.year, m.month, m.day) // Ensure calendar syncs to the date
    }

    /**
     * Inflates with attachToRoot true, so the layout becomes a child of this view.
     */
    fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.zrl,
            this,
            true
        )

        mBinding.calendarView.setMonthView(DayCellRenderer::class.java)
        
        mBinding.prevArrow.setOnClickListener(this)
        mBinding.nextArrow.setOnClickListener(this)
        mBinding.todayButton.setOnClickListener(this)

        // Range config
        mBinding.calendarView.ooOoOOoo(1900, 1, 1, 2100, 12, 31)

        // Order matters here: secondaryLive gets the lunar date before updateSelectedDate writes
        // the tertiary and primary values. A null calendar, or one without a lunar date, leaves
        // secondaryLive untouched, and isClick is ignored, so selections that do not come from a
        // click take the same path.
        mBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: DayData?, isClick: Boolean) {
                // Update Lunar Sync
                if (calendar != null) {
                    val lunar = calendar.lunar
                    if (lunar != null) {
                         WordStore.secondaryLive.value = CalendarDate(
                            lunar.year,
                            lunar.month,
                            lunar.day,
                            lunar.week
                        )
                    }
                }

                updateSelectedDate(calendar)
            }

            // Out-of-range dates are ignored.
            override fun onCalendarOutOfRange(calendar: DayData?) {}
        })
        
        mBinding.calendarView.setOnMonthChangeListener { year, month ->
            onMonthChanged(year, month)
        }

        // addSchemes runs last, after the month view, the listeners and the range call have been
        // set up.
        addSchemes()
    }

    /**
     * Returns early if primaryLive is empty. Otherwise this hides todayButton when primaryLive's
     * date equals the calendar view's curYear, curMonth and curDay, and shows it when they differ.
     * It then rewrites the title the way refreshTitle does, with the middle string coming from a
     * StringDecoder call and without calling o0ooO00.
     */
    fun updateTodayIcon() {
        val m = WordStore.primaryLive.value ?: return
        val nowYear = m.year
        val nowMonth = m.month
        val nowDay = m.day

        val today = mBinding.calendarView.curDay
        val month = mBinding.calendarView.curMonth
        val year = mBinding.calendarView.curYear

        if (nowYear == year && nowMonth == month && nowDay == today) {
            NavigationUtils.hide(mBinding.todayButton)
        } else {
            NavigationUtils.show(mBinding.todayButton)
        }

        if (m.month < 10) {
            mBinding.monthTitle.text = m.year.toString() + StringDecoder.decode(
                byteArrayOf(),
                47
            ) + (m.month) + ""
        } else {
            mBinding.monthTitle.text = m.year.toString() + "" + (m.month) + ""
        }
    }

    /**
     * An empty hook that the month change listener calls on every change reported by the calendar
     * view.
     */
    fun onMonthChanged(year: Int, month: Int) {}
}
