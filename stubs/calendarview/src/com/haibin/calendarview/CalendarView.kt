// Stand-in for the haibin CalendarView (com.haibin.calendarview): a month grid under a WeekBar; a
// tapped day or scrollToCalendar selects a day (showing its month) and reports it; days given to
// setSchemeDate carry a dot. The layout attribute app:week_bar_view names the WeekBar class.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnCalendarSelectListener {
        /** Called for a day outside the allowed range; this calendar allows every day. */
        fun onCalendarOutOfRange(calendar: Calendar?)

        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    /**
     * The week always starts on Sunday in this stub. The library's CalendarView lets the first day
     * of the week be changed, for example with setWeekStarWithMon.
     */
    private val weekStart = java.util.Calendar.SUNDAY
    private val density = resources.displayMetrics.density
    private val weekBar: WeekBar = createWeekBar(attrs)
    private val rows = ArrayList<LinearLayout>()
    private var listener: OnCalendarSelectListener? = null
    private var schemes: Map<String, Calendar> = emptyMap()
    private var shownYear = curYear
    private var shownMonth = curMonth
    private var weekOnly = false

    var selectedCalendar: Calendar = day(curYear, curMonth, curDay)
        private set

    val curYear: Int
        get() = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)

    val curMonth: Int
        get() = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1

    val curDay: Int
        get() = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)

    init {
        orientation = VERTICAL
        addView(weekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        weekBar.onWeekStartChange(weekStart)
        val padding = (8 * density).toInt()
        repeat(6) {
            val row = LinearLayout(context)
            repeat(7) {
                val cell = TextView(context).apply {
                    gravity = Gravity.CENTER
                    setPadding(0, padding, 0, padding)
                    setOnClickListener { view -> (view.tag as? Int)?.let { select(shownYear, shownMonth, it, true) } }
                }
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            rows.add(row)
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        render()
        weekBar.onDateSelected(selectedCalendar, weekStart, false)
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    /** Selects the day, showing its month, and reports it as not clicked. */
    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        select(year, month, day, false)
    }

    /** Marks the given days (keyed by their string form), replacing the marks before. */
    fun setSchemeDate(schemeDates: Map<String, Calendar>?) {
        schemes = schemeDates.orEmpty().values.associateBy { it.toString() }
        render()
    }

    /** Folds the grid to the week of the selected day, until another month is shown. */
    internal fun showWeekOnly() {
        weekOnly = true
        render()
    }

    private fun select(year: Int, month: Int, dayOfMonth: Int, isClick: Boolean) {
        if (year != shownYear || month != shownMonth) weekOnly = false
        shownYear = year
        shownMonth = month
        selectedCalendar = day(year, month, dayOfMonth)
        render()
        weekBar.onDateSelected(selectedCalendar, weekStart, isClick)
        listener?.onCalendarSelect(selectedCalendar, isClick)
    }

    private fun day(year: Int, month: Int, dayOfMonth: Int) = Calendar().apply {
        this.year = year
        this.month = month
        this.day = dayOfMonth
        schemes[toString()]?.let {
            scheme = it.scheme
            schemeColor = it.schemeColor
        }
    }

    /**
     * Only the shown month is drawn, as plain TextViews in six rows, and the month changes only
     * through a selection. The library's CalendarView also pages between months when swiped.
     */
    private fun render() {
        val first = java.util.Calendar.getInstance().apply {
            clear()
            set(shownYear, shownMonth - 1, 1)
        }
        val offset = (first.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7
        val days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        val selected = selectedCalendar.takeIf { it.year == shownYear && it.month == shownMonth }?.day
        val today = day(curYear, curMonth, curDay)
        val selectedRow = if (selected == null) -1 else (offset + selected - 1) / 7
        rows.forEachIndexed { r, row ->
            var used = false
            for (c in 0 until 7) {
                val cell = row.getChildAt(c) as TextView
                val dayOfMonth = r * 7 + c - offset + 1
                if (dayOfMonth in 1..days) {
                    used = true
                    val date = day(shownYear, shownMonth, dayOfMonth)
                    cell.tag = dayOfMonth
                    cell.text = dayOfMonth.toString()
                    cell.setTypeface(null, if (date == today) Typeface.BOLD else Typeface.NORMAL)
                    cell.setTextColor(if (dayOfMonth == selected) SELECTED_TEXT else DAY_TEXT)
                    cell.background = if (dayOfMonth == selected) highlight() else null
                    val mark = schemes[date.toString()]?.let { circle(if (it.schemeColor != 0) it.schemeColor else SCHEME_COLOR, 5) }
                    cell.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mark)
                } else {
                    cell.tag = null
                    cell.text = ""
                    cell.background = null
                    cell.setCompoundDrawables(null, null, null, null)
                }
            }
            row.visibility = if (used && (!weekOnly || r == selectedRow || selectedRow < 0)) VISIBLE else GONE
        }
    }

    private fun highlight() = GradientDrawable().apply {
        cornerRadius = 8 * density
        setColor(SELECTED_BACKGROUND)
    }

    private fun circle(color: Int, sizeDp: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        val size = (sizeDp * density).toInt()
        setSize(size, size)
    }

    private fun createWeekBar(attrs: AttributeSet?): WeekBar {
        val attr = resources.getIdentifier("week_bar_view", "attr", context.packageName)
        var name: String? = null
        if (attrs != null && attr != 0) {
            val values = context.obtainStyledAttributes(attrs, intArrayOf(attr))
            name = values.getString(0)
            values.recycle()
        }
        if (name.isNullOrEmpty()) return WeekBar(context)
        return context.classLoader.loadClass(name).getConstructor(Context::class.java).newInstance(context) as WeekBar
    }

    private companion object {
        const val DAY_TEXT = 0xFF333333.toInt()
        const val SELECTED_TEXT = 0xFFFFFFFF.toInt()
        const val SELECTED_BACKGROUND = 0xFF2196F3.toInt()
        const val SCHEME_COLOR = 0xFFFF9800.toInt()
    }
}
