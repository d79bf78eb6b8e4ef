// Stand-in for the picker's date/time builder (com.bigkoo.pickerview.builder).
package com.bigkoo.pickerview.builder

import android.content.Context
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(context: Context, private val listener: OnTimeSelectListener) {
    private val options = PickerOptions(context)

    /** Which of year, month, day, hour, minute and second are shown. */
    fun setType(type: BooleanArray): TimePickerBuilder = apply { options.type = type }

    fun setCancelText(text: String): TimePickerBuilder = apply { options.cancelText = text }

    fun setSubmitText(text: String): TimePickerBuilder = apply { options.submitText = text }

    fun setOutSideCancelable(cancelable: Boolean): TimePickerBuilder = apply { options.outSideCancelable = cancelable }

    fun isCyclic(cyclic: Boolean): TimePickerBuilder = apply { options.cyclic = cyclic }

    fun setDividerColor(color: Int): TimePickerBuilder = apply { options.dividerColor = color }

    fun setTextColorCenter(color: Int): TimePickerBuilder = apply { options.textColorCenter = color }

    fun setTextColorOut(color: Int): TimePickerBuilder = apply { options.textColorOut = color }

    fun setSubmitColor(color: Int): TimePickerBuilder = apply { options.submitColor = color }

    fun setCancelColor(color: Int): TimePickerBuilder = apply { options.cancelColor = color }

    fun setTitleBgColor(color: Int): TimePickerBuilder = apply { options.titleBgColor = color }

    fun setBgColor(color: Int): TimePickerBuilder = apply { options.bgColor = color }

    fun setDate(date: Calendar): TimePickerBuilder = apply { options.date = date }

    /**
     * Both ends must be non-null here, while the library lets either be null to leave that side
     * open.
     */
    fun setRangDate(startDate: Calendar, endDate: Calendar): TimePickerBuilder = apply {
        options.startDate = startDate
        options.endDate = endDate
    }

    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String): TimePickerBuilder =
        apply { options.labels = arrayOf(year, month, day, hours, mins, seconds) }

    fun isCenterLabel(centerLabel: Boolean): TimePickerBuilder = apply { options.centerLabel = centerLabel }

    /** In sp. */
    fun setContentTextSize(size: Int): TimePickerBuilder = apply { options.contentTextSize = size }

    /** A centred dialog when true, else a panel at the bottom of the screen. */
    fun isDialog(isDialog: Boolean): TimePickerBuilder = apply { options.isDialog = isDialog }

    fun build(): TimePickerView = TimePickerView(options, listener)
}
