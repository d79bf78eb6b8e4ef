// Stand-in for the calendar's day (com.haibin.calendarview): a date (month 1 to 12) with an optional
// scheme mark; two with the same date are equal and print the same (yyyyMMdd).
package com.haibin.calendarview

class Calendar {
    var year = 0
    var month = 0
    var day = 0
    var scheme: String? = null
    var schemeColor = 0

    override fun equals(other: Any?): Boolean =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String = String.format("%04d%02d%02d", year, month, day)
}
