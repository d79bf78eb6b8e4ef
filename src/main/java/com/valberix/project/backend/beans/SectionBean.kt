/*
 * Holds one scheduled live lesson read from JSON through Gson field names, with getters that turn
 * missing values into 0, an empty string or "1". The status code and the start and end millisecond
 * times drive the state checks. getSubInfo combines those checks with formatted times into the
 * lesson's info line, which is coloured only while live.
 */
package com.valberix.project.backend.beans

import android.text.SpannableString
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.valberix.project.R
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.extensions.setColorSpan
import java.util.Date

data class SectionBean(@SerializedName("skuId") var scheduleId: Long? = null,
                       @SerializedName("title") var scheduleName: String? = null,
                       @SerializedName("type") var scheduleType: Int? = null,
                       @SerializedName("start") var scheduleStartTime: Long? = null,
                       @SerializedName("end") var scheduleEndTime: Long? = null,
                       @SerializedName("lessonId") var lId: Long? = null,
                       @SerializedName("status") var scheduleStatus: Int? = null,
                       @SerializedName("name") var courseName: String? = null) {

    var expire: Long = 0
    var index: Int? = null

    val skuId: Long get() = scheduleId?.toLong() ?: 0
    val lessonId: Long get() = lId?.toLong() ?: 0
    fun getTitle(): String = scheduleName?.toString() ?: ""
    fun getType(): Int = scheduleType?.toInt() ?: 0
    fun getStart(): Long = scheduleStartTime?.toLong() ?: 0
    fun getEnd(): Long = scheduleEndTime?.toLong() ?: 0
    fun getStatus(): Int = scheduleStatus?.toInt() ?: 0
    fun getName(): String = courseName?.toString() ?: ""
    fun getNumber(): String = index?.toString() ?: "1"

    /**
     * 开始与结束是否都在参考时刻的同一天
     * millSeconds:参考时刻,<=0 时取当前时间
     */
    fun isProcessing(millSeconds: Long = 0): Boolean {
        // Date(millSeconds).time is just millSeconds, so a positive argument is used as is and
        // zero or less means the current clock.
        val now = if (millSeconds > 0) Date(millSeconds).time else Date().time
        val start = TimeUtils.getFormatDate(getStart(), "yyyy-MM-dd")
        val end = TimeUtils.getFormatDate(getEnd(), "yyyy-MM-dd")
        val today = TimeUtils.getFormatDate(now, "yyyy-MM-dd")
        // Days are compared as yyyy-MM-dd text, so a lesson from 23:00 to 01:00 the next day gives
        // false even while it runs.
        return today == start && today == end
    }

    fun getSubTitle(): String {
        // An empty title gives only the start-end time range; otherwise the title follows after "
        // | ".
        return if (TextUtils.isEmpty(getTitle()))
            "${TimeUtils.getHM(getStart())}-${TimeUtils.getHM(getEnd())}"
        else
            "${TimeUtils.getHM(getStart())}-${TimeUtils.getHM(getEnd())} | ${getTitle()}"
    }

    fun isInValid(): Boolean {
        return getStatus() == 4
    }

    fun isFinish(): Boolean {
        // && binds tighter than ||, so this means status 3, or status 2, or status 1 with the
        // current time past the end; status 0 and 4 never count as finished here.
        return getStatus() == 3
                || getStatus() == 2
                || getStatus() == 1
                && Date().time > getEnd()
    }

    fun isRecord() = getStatus() == 3

    fun isLive(): Boolean {
        // Only status 1 can be live, and both bounds are inclusive: with start 1000 and end 2000
        // it is live at 1000 and at 2000.
        return if (getStatus() == 1) {
            val start = getStart()
            val end = getEnd()
            val now = Date().time
            (start <= now && end >= now)
        } else {
            false
        }
    }

    fun isStandby(): Boolean {
        // Status 1 moves from standby to live to finished as the clock passes start and then end.
        return getStatus() == 0
                || getStatus() == 1
                && Date().time < getStart()
    }

    fun getSubInfo(): CharSequence {
        val now = Date().time
        val isLive = isLive()
        // Status 4 wins over everything, then finished, then live, and anything left gets the
        // waiting label. Example: status 1, start 10:00, end 11:00, now 10:30 is not finished but
        // live, so "正在直播".
        val stateInfo = if (isInValid()) {
            "已结束"
        } else {
            if (isFinish()) {
                "已学习"
            } else {
                if (isLive) {
                    "正在直播"
                } else {
                    "待开课"
                }
            }
        }
        val begin = getStart()
        val end = getEnd()
        val time: String
        // The year is left out of the start date only when it matches the current year.
        if (TimeUtils.isSameYear(begin, now)) {
            time = "直播 | ${TimeUtils.getFormatDate(begin, "MM.dd HH:mm")}-${TimeUtils.getHM(end)} $stateInfo"
        } else {
            time = "直播 | ${TimeUtils.getFormatDate(begin, "yyyy.MM.dd HH:mm")}-${TimeUtils.getHM(end)} $stateInfo"
        }
        val res: CharSequence
        if (isLive) {
            val spannableString = SpannableString(time)
            // The state label ends the text, so the red span runs from it to the end, over the
            // grey laid first.
            val start = time.indexOf(stateInfo)
            spannableString.setColorSpan(R.color.primaryDarkGrey, 0, spannableString.length)
            spannableString.setColorSpan(R.color.primaryRed, start, spannableString.length)
            res = spannableString
        } else {
            res = time
        }
        return res
    }
}
