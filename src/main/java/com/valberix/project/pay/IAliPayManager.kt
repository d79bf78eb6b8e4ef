/*
 * Alipay-specific payment entry that takes a raw order string directly.
 */
package com.valberix.project.pay

import android.app.Activity

interface IAliPayManager : IPay {
    fun aliPay(activity: Activity, orderInfo: String)
}
