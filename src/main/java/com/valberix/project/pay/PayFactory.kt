/*
 * Routes a payment by channel. Channel 1 parses payParams as JSON and passes it to the host's
 * WeChat manager. Channel 2 wraps payParams as orderInfo for AliPayManager.
 */
package com.valberix.project.pay

import android.app.Activity
import com.valberix.project.ux.activities.ActivityHost
import org.json.JSONObject

fun pay(activity: Activity?, channel: Int, payParams: String?) {
    // Nothing happens for a null activity or payParams, or for any other channel. Channel 1 also
    // needs the activity to be an ActivityHost.
    if (activity != null && payParams != null) {
        val activityHost = activity as? ActivityHost
        when (channel) {
            // 微信
            1 -> activityHost?.weChatManager?.reqPay(JSONObject(payParams))
            // 支付宝
            2 -> {
                val params = JSONObject()
                params.put("orderInfo", payParams)
                AliPayManager().pay(activity, params)
            }
            else -> {
            }
        }
    }
}
