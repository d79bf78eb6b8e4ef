/*
 * Formats numbers as text with digit grouping off and half-up rounding, and shortens large counts
 * to units of ten thousand.
 */
package com.valberix.project.utils

import java.math.RoundingMode
import java.text.NumberFormat

object NumberUtils {
    fun toFloat(value: Double, maximumFractionDigits: Int): String {
        // The default locale decides the decimal separator.
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = maximumFractionDigits
        format.roundingMode = RoundingMode.HALF_UP
        format.isGroupingUsed = false
        return format.format(value)
    }

    fun toChineseRound(value: Long): String {
        var result = ""
        result = if (value >= 10000) {
            // Values from 10000 up are divided by 10000 and rounded to a whole number, so 15000
            // gives 2万 while 9999 stays 9999.
            NumberUtils.toFloat(value / 10000.0, 0) + "万"
        } else {
            value.toString()
        }
        return result
    }
}
