// Stand-in for the calendar's container (com.haibin.calendarview): a vertical layout holding the
// CalendarView; shrink() folds the calendar to the week of the selected day.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class CalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun shrink() {
        findCalendar(this)?.showWeekOnly()
    }

    private fun findCalendar(view: View): CalendarView? = when (view) {
        is CalendarView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findCalendar(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
