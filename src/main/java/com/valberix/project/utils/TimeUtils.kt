/*
 * Converts between epoch milliseconds, Date values, calendar fields and formatted strings, all in
 * the device's default time zone and locale. Each call builds its own SimpleDateFormat or
 * Calendar. The millisecond overloads of getYear, getMonth and getDay wrap the value in a Date and
 * pass it to the Date overloads.
 */
package com.valberix.project.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    fun getCurrentTime(): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }

    /**
     * The value is formatted as a clock time, so anything of an hour or more wraps: 3725000 ms
     * shows 02:05.
     */
    fun getMS(milliseconds: Long): String {
        return SimpleDateFormat("mm:ss", Locale.getDefault()).format(milliseconds)
    }

    fun getHM(milliseconds: Long): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(milliseconds)
    }

    fun getYear(milliseconds: Long): Int {
        return getYear(Date(milliseconds))
    }

    fun isSameYear(milliseconds1: Long, milliseconds2: Long): Boolean {
        return getYear(milliseconds1) == getYear(milliseconds2)
    }

    fun getYear(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR)
    }

    fun getMonth(milliseconds: Long): Int {
        return getMonth(Date(milliseconds))
    }

    fun getMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based, so one is added to give 1 to 12.
        return calendar.get(Calendar.MONTH) + 1
    }

    fun getDay(milliseconds: Long): Int {
        return getDay(Date(milliseconds))
    }

    fun getDay(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun getMD(milliseconds: Long): String {
        return SimpleDateFormat("MM月dd日", Locale.getDefault()).format(milliseconds)
    }

    fun getYMD(milliseconds: Long): String {
        return SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(milliseconds)
    }

    fun getFormatDate(milliseconds: Long, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(milliseconds)
    }

    fun getDate(date: String): Date {
        // Input that is not in yyyyMMdd form makes parse throw ParseException.
        return SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date)
    }

    fun toDay(milliseconds: Long): Long {
        // Integer division counts whole 24-hour days since the epoch in UTC, so 86399999 gives 0
        // whatever the local time zone.
        return milliseconds / (1000 * 60 * 60 * 24)
    }

    fun getMilliseconds(
        curYear: Int,
        curMonth: Int,
        curDate: Int,
        hourOfDay: Int
    ): Long {
        return getMilliseconds(curYear, curMonth, curDate, hourOfDay, 0, 0)
    }

    fun getMaxDayOfMonth(year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        // Day 1 is set before the month so that a current day such as the 31st cannot roll the
        // date into the next month; month is 1-based, so month 2 returns 28 or 29.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month - 1)
        return cal.getActualMaximum(Calendar.DATE)
    }

    fun getMilliseconds(
        curYear: Int,
        curMonth: Int,
        curDate: Int,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ): Long {
        // Month is 1-based here because the parsed MM field is, and each field is padded to two
        // digits, so (y, 3, 5, 9) parses y followed by 0305 09:00:00; if parse returns null, the
        // current time is used.
        val format = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault())
        return (format.parse(
            curYear.toString() +
                    (if (curMonth >= 10) curMonth.toString() else "0" + curMonth) +
                    (if (curDate >= 10) curDate.toString() else "0" + curDate) +
                    " " +
                    (if (hourOfDay >= 10) hourOfDay.toString() else "0" + hourOfDay) +
                    ":" +
                    (if (minute >= 10) minute.toString() else "0" + minute) +
                    ":" +
                    (if (second >= 10) second.toString() else "0" + second)
        ) ?: Date()).time
    }
}
