/*
 * Declares the WeChat operations that the entry activities and callers rely on: registration,
 * login, image sharing, payment and response handling. As an IPay it also serves generic payment
 * calls.
 */
package com.valberix.project.wxapi

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.valberix.project.pay.IPay
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.json.JSONObject

interface IWeChatManager : IPay {

    fun register(context: Context)

    fun reqLogin()

    fun handleIntent(intent: Intent, wxHandler: IWXAPIEventHandler)

    fun isWxAppInstalled(): Boolean

    fun reqShareImageToTimeline(bitmap: Bitmap)

    fun reqShareImageToSession(bitmap: Bitmap)

    fun onResp(baseResp: BaseResp?)

    fun reqPay(params: JSONObject)
}
