/*
 * Pays an order string through Alipay's PayTask and broadcasts success or failure.
 */
package com.valberix.project.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.sj.arch.app.sendMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject

class AliPayManager : IAliPayManager {
    override fun pay(activity: Activity, params: JSONObject) {
        // 订单信息
        val orderInfo = params.optString("orderInfo")
        aliPay(activity, orderInfo)
    }

    override fun aliPay(activity: Activity, orderInfo: String) {
        // payV2 is synchronous, so it runs inside a coroutine, off the caller's thread.
        GlobalScope.async {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true) // boolean

            // Only a resultStatus of "9000" sends the success message; any other or missing status
            // sends the failure message.
            if (result["resultStatus"] == "9000") {
                sendMessage("MESSAGE_WX_PAY_SUCCESS", null, true)
            } else {
                sendMessage("MESSAGE_WX_PAY_FAILED", null, true)
            }
        }
    }
}
