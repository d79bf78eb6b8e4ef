/*
 * Holds the schedule sections that Gson parses under "list", and builds a colored heading for one
 * day. The caller sets selectedTime first. processingTitle then counts the sections whose
 * isProcessing accepts that time, formats a date header and colors the count or the empty-day
 * notice.
 */
package com.valberix.project.backend.beans

import android.text.SpannableString
import com.google.gson.annotations.SerializedName
import com.valberix.project.R
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.extensions.setColorSpan
import java.util.ArrayList
import java.util.Date

data class SchedulesBean @JvmOverloads constructor (
    @SerializedName("list")
    var scheduleList: List<SectionBean>? = null) {
    private var mSelectedTime = 0L

    /**
     * Gives an empty list when Gson leaves scheduleList null, so counting never fails.
     */
    val list get() = scheduleList ?: ArrayList()

    var selectedTime: Long
        set(selectedTime) {
            mSelectedTime = selectedTime
        }
        get() {
            return mSelectedTime
        }

    val processingTitle: CharSequence
        get() {
            val size = list.count { it.isProcessing(mSelectedTime) }
            // Zero means no day is chosen, so today is used. getMD is used for today or a day in
            // the current year, and getYMD for any other year.
            val timeHeader = when {
                mSelectedTime == 0L -> TimeUtils.getMD((Date().time))
                TimeUtils.getYear(mSelectedTime) == TimeUtils.getYear(Date()) -> TimeUtils.getMD(Date(mSelectedTime).time)
                else -> TimeUtils.getYMD((Date(mSelectedTime).time))
            }

            val title = if (size > 0) {
                "$timeHeader 有${size}个课程安排"
            } else {
                "$timeHeader 当日没有课程安排哦"
            }
            val spannable = SpannableString(title)
            spannable.setColorSpan(R.color.primaryBlack, 0, title.length)
            // Highlight the course count, or the whole "no courses" notice
            spannable.setColorSpan(R.color.primaryRed, if (size > 0) {
                    // "有" sits one character after the header's trailing space. So with a
                    // 5-character header and size 12, red covers indices 7 to 9, which is "12".
                    // With no courses, red starts after the space and runs to the end.
                    timeHeader.length + 2
                } else {
                    timeHeader.length + 1
                }, if (size > 0) {
                    timeHeader.length + 2 + size.toString().length
                } else {
                    title.length
                })
            return spannable
        }
}
