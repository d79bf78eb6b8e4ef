// Stand-in for the picker's date/time view (com.bigkoo.pickerview.view): one wheel for each shown
// field of year, month, day, hour, minute and second, kept inside the range; submit reports the date.
package com.bigkoo.pickerview.view

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

class TimePickerView internal constructor(options: PickerOptions, private val listener: OnTimeSelectListener) :
    BasePickerView(options) {

    fun show() {
        val calendar = options.date?.clone() as Calendar? ?: Calendar.getInstance()
        clamp(calendar)
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        val pickers = arrayOfNulls<NumberPicker>(FIELDS.size)
        fun refresh() {
            pickers.forEachIndexed { i, picker ->
                if (picker == null) return@forEachIndexed
                val offset = offset(FIELDS[i])
                picker.minValue = bound(calendar, i, options.startDate, true) + offset
                picker.maxValue = bound(calendar, i, options.endDate, false) + offset
                picker.value = calendar.get(FIELDS[i]) + offset
                picker.wrapSelectorWheel = options.cyclic
            }
        }
        FIELDS.forEachIndexed { i, field ->
            if (!options.type.getOrElse(i) { false }) return@forEachIndexed
            val picker = newPicker()
            picker.setOnValueChangedListener { _, _, value ->
                set(calendar, field, value - offset(field))
                clamp(calendar)
                refresh()
            }
            pickers[i] = picker
            row.addView(picker)
            options.labels.getOrNull(i)?.takeIf { it.isNotEmpty() }?.let { row.addView(TextView(context).apply { text = it }) }
        }
        refresh()
        showDialog(row) { listener.onTimeSelect(calendar.time, it) }
    }

    private fun offset(field: Int) = if (field == Calendar.MONTH) 1 else 0

    /** The lowest or highest value of field [i], which the range limits while the fields before it are at the limit. */
    private fun bound(calendar: Calendar, i: Int, limit: Calendar?, lower: Boolean): Int {
        val field = FIELDS[i]
        if (limit != null && (0 until i).all { calendar.get(FIELDS[it]) == limit.get(FIELDS[it]) }) return limit.get(field)
        if (field == Calendar.YEAR) return if (lower) 1900 else 2100
        return if (lower) calendar.getActualMinimum(field) else calendar.getActualMaximum(field)
    }

    /** A new year or month keeps the day, cut to the length of the new month. */
    private fun set(calendar: Calendar, field: Int, value: Int) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(field, value)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        } else {
            calendar.set(field, value)
        }
    }

    private fun clamp(calendar: Calendar) {
        options.startDate?.let { if (calendar.before(it)) calendar.timeInMillis = it.timeInMillis }
        options.endDate?.let { if (calendar.after(it)) calendar.timeInMillis = it.timeInMillis }
    }

    private companion object {
        val FIELDS = intArrayOf(
            Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
        )
    }
}
