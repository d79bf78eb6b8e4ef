/*
 * Common entry for starting a payment from JSON parameters.
 */
package com.valberix.project.pay

import android.app.Activity
import org.json.JSONObject

interface IPay {
    fun pay(activity: Activity, params: JSONObject)
}
