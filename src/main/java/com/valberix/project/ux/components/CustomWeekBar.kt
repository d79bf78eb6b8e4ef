/*
 * Renders a week header for the calendar view from a layout and keeps exactly one day label marked
 * selected. onDateSelected moves the selection from the previously marked child to the one for the
 * new date. onWeekStartChange relabels each child by rotating the string array according to the
 * week start.
 */
package com.valberix.project.ux.components

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekBar
import com.valberix.project.R

@SuppressLint("ViewConstructor")
class CustomWeekBar(context: Context) : WeekBar(context) {
    /**
     * Index of the child currently marked selected; it starts at the first label.
     */
    private var mPreSelectedIndex: Int = 0

    init {
        inflate(context, R.layout.layout_weekbar, this)
    }

    override fun onDateSelected(calendar: Calendar, weekStart: Int, isClick: Boolean) {
        super.onDateSelected(calendar, weekStart, isClick)
        // The old label is cleared before the new one is set, so only one stays selected.
        getChildAt(mPreSelectedIndex).isSelected = false
        val currentSelectedIndex = getViewIndexByCalendar(calendar, weekStart)
        getChildAt(currentSelectedIndex).isSelected = true
        mPreSelectedIndex = currentSelectedIndex
    }

    override fun onWeekStartChange(weekStart: Int) {
        for (i in 0 until childCount) {
            val view = getChildAt(i) as TextView
            view.text = getWeekString(i, weekStart)
        }
    }

    /**
     * weekStart 1 uses the array as stored; 2 shifts forward by one (index 0 gives weeks[1], index
     * 6 wraps to weeks[0]); any other value shifts back (index 0 gives weeks[6]). The array needs
     * at least seven entries.
     */
    private fun getWeekString(index: Int, weekStart: Int): String {
        val weeks = context.resources.getStringArray(R.array.week_string_array)
        return if (weekStart == 1) {
            weeks[index]
        } else if (weekStart == 2) {
            weeks[if (index == 6) 0 else index + 1]
        } else {
            weeks[if (index == 0) 6 else index - 1]
        }
    }
}
