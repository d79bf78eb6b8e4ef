// Stand-in for the picker's settings (com.bigkoo.pickerview.configure), filled by the builders.
package com.bigkoo.pickerview.configure

import android.content.Context
import java.util.Calendar

class PickerOptions(val context: Context) {
    var type = booleanArrayOf(true, true, true, false, false, false)
    var date: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var labels = arrayOf("", "", "", "", "", "")
    var cyclic = false
    var centerLabel = true
    var titleText: String? = null
    var submitText: String? = null
    var cancelText: String? = null
    var outSideCancelable = true
    var isDialog = false
    /**
     * 0 means unset for this size and the colours below, while the library starts from set
     * defaults.
     */
    var contentTextSize = 0
    var dividerColor = 0
    var textColorCenter = 0
    var textColorOut = 0
    var submitColor = 0
    var cancelColor = 0
    var titleBgColor = 0
    var bgColor = 0
}
