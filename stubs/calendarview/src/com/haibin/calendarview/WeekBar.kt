// Stand-in for the calendar's week-day header (com.haibin.calendarview): seven labels from the
// locale's short day names; a subclass may fill and mark its own children instead.
package com.haibin.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols

@SuppressLint("ViewConstructor")
open class WeekBar(context: Context) : LinearLayout(context) {

    /** Called when a day is selected. */
    open fun onDateSelected(calendar: Calendar, weekStart: Int, isClick: Boolean) {
    }

    /** Called with the first day of the week (java.util.Calendar.SUNDAY, MONDAY or SATURDAY). */
    open fun onWeekStartChange(weekStart: Int) {
        if (childCount == 0) {
            repeat(7) { addView(TextView(context).apply { gravity = Gravity.CENTER }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        }
        val names = DateFormatSymbols.getInstance().shortWeekdays
        for (i in 0 until childCount) {
            (getChildAt(i) as? TextView)?.text = names[(weekStart - 1 + i) % 7 + 1]
        }
    }

    /** The column of [calendar]'s day of the week, counted from [weekStart]. */
    protected fun getViewIndexByCalendar(calendar: Calendar, weekStart: Int): Int {
        val date = java.util.Calendar.getInstance().apply {
            clear()
            set(calendar.year, calendar.month - 1, calendar.day)
        }
        return (date.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7
    }
}
