// Stand-in for the month calendar view of the CalendarView library (com.haibin.calendarview, not served by any
// registry): shows one month at a time through the month renderer the app sets (setMonthView), keeps today's date,
// the selected date, the marked days and the date range, and reports selection and month changes to its listeners.
// No lunar dates (DayData.lunar stays null).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.widget.calendar.BaseDayRenderer;
import app.widget.calendar.DayData;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(DayData calendar);

        void onCalendarSelect(DayData calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private int selectedDay;
    private int minDate = 0;
    private int maxDate = Integer.MAX_VALUE;
    private final Map<String, DayData> schemes = new HashMap<>();
    private BaseDayRenderer monthView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selectedDay = curDay;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public int getSelectedYear() {
        return shownYear;
    }

    public int getSelectedMonth() {
        return shownMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    /** The renderer class of a month (constructor taking a Context). */
    public void setMonthView(Class<?> cls) {
        // Unlike the library, which lays out a pager of month views the user swipes through (each
        // swipe reporting onMonthChange), this stub adds one renderer for the shown month only,
        // and that month changes only through select.
        try {
            BaseDayRenderer view = (BaseDayRenderer) cls.getConstructor(Context.class).newInstance(getContext());
            if (monthView != null) removeView(monthView);
            monthView = view;
            view.setOnDayClick(day -> {
                select(day.getYear(), day.getMonth(), day.getDay(), true);
                return kotlin.Unit.INSTANCE;
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            refresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public BaseDayRenderer getMonthView() {
        return monthView;
    }

    /** Marked days, keyed by DayData.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, DayData> map) {
        schemes.clear();
        if (map != null) schemes.putAll(map);
        refresh();
    }

    /** Scrolls to the month of the date and selects it. */
    public void o0ooO00(int year, int month, int day) {
        select(year, month, day, false);
    }

    /** The range of selectable dates. */
    public void ooOoOOoo(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = minYear * 10000 + minMonth * 100 + minDay;
        maxDate = maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    private void select(int year, int month, int day, boolean isClick) {
        DayData date = dayOf(year, month, day);
        int key = year * 10000 + month * 100 + day;
        if (key < minDate || key > maxDate) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(date);
            return;
        }
        boolean monthChanged = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        selectedDay = day;
        refresh();
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        if (selectListener != null) {
            date.setSelected(true);
            selectListener.onCalendarSelect(date, isClick);
        }
    }

    private DayData dayOf(int year, int month, int day) {
        DayData data = new DayData();
        data.setYear(year);
        data.setMonth(month);
        data.setDay(day);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        data.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        data.setToday(year == curYear && month == curMonth && day == curDay);
        DayData mark = schemes.get(data.toString());
        if (mark != null) {
            data.setScheme(mark.getScheme());
            data.setSchemeColor(mark.getSchemeColor());
        }
        return data;
    }

    private void refresh() {
        if (monthView == null) return;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int firstColumn = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int length = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        List<DayData> days = new ArrayList<>(length);
        for (int d = 1; d <= length; d++) {
            DayData data = dayOf(shownYear, shownMonth, d);
            data.setSelected(d == selectedDay);
            days.add(data);
        }
        monthView.setDays(days, firstColumn);
    }
}
