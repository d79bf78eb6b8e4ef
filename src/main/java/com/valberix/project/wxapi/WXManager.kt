/*
 * Wraps the WeChat open SDK for login, image sharing and payment, and turns SDK responses into app
 * messages. register must run first because it creates the API object that every other call goes
 * through; until then isWxAppInstalled reports false, so each request only shows a toast. Login
 * matches a random state to its response through a file-level variable, so a WXManager created by
 * an entry activity can check a login started from another instance. Pay and login results leave
 * through sendMessage; share results are not forwarded.
 */
package com.valberix.project.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.sj.arch.app.sendMessage
import com.valberix.project.media.image.ImageUtils
import com.valberix.project.ux.indicator.showToast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import java.security.SecureRandom

/**
 * Width in pixels of the share thumbnail; its height follows the image's aspect ratio.
 */
private const val THUMB_SIZE = 150

/**
 * Shared by all WXManager instances. reqLogin sets it and onResp, possibly on a different
 * instance, reads and clears it; it is volatile so a write on one thread is seen on another.
 */
@Volatile
private var pendingLoginState: String? = null

/**
 * Builds a per-request state from 16 random bytes written as 32 lowercase hex digits after a fixed
 * prefix. Each byte gives two digits, so 0x0a becomes "0a" and 0xff becomes "ff".
 */
private fun newLoginState(): String {
    val bytes = ByteArray(16)
    SecureRandom().nextBytes(bytes)
    return "skl_app_login_req_" + bytes.joinToString("") { "%02x".format(it) }
}

class WXManager : IWeChatManager {

    /**
     * Null until register runs; every use is a safe call, so before registration handleIntent and
     * sendReq do nothing.
     */
    private var mIWXApi: IWXAPI? = null

    override fun register(context: Context) {
        mIWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
        mIWXApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun onResp(baseResp: BaseResp?) {
        // 微信内支付
        if (baseResp != null && baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 (success) is forwarded as success; every other pay code is forwarded as failed.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                sendMessage("MESSAGE_WX_PAY_SUCCESS", baseResp, true)
            } else {
                sendMessage("MESSAGE_WX_PAY_FAILED", baseResp, true)
            }
        } else if (baseResp is SendAuth.Resp) {
            // A login response is forwarded only when its state equals the one last sent. Clearing
            // the state afterwards drops a repeated response, and a response to an older request
            // is ignored once a newer login has replaced the state.
            val expectedState = pendingLoginState
            if (expectedState != null && expectedState == baseResp.state) {
                pendingLoginState = null
                sendMessage("MESSAGE_WX_LOGIN", baseResp)
            }
        }
    }

    override fun isWxAppInstalled(): Boolean = mIWXApi?.isWXAppInstalled ?: false

    override fun handleIntent(intent: Intent, wxHandler: IWXAPIEventHandler) {
        mIWXApi?.handleIntent(intent, wxHandler)
    }

    override fun reqLogin() {
        if (!isWxAppInstalled()) {
            showToast("请安装微信App")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // 安全校验
        val state = newLoginState()
        // Stored before sendReq so the expected state is already in place when any instance
        // handles the response.
        pendingLoginState = state
        req.state = state
        mIWXApi?.sendReq(req)
    }

    override fun reqShareImageToTimeline(bitmap: Bitmap) {
        if (!isWxAppInstalled()) {
            showToast("请安装微信App")
            return
        }
        reqShareImg(bitmap, SendMessageToWX.Req.WXSceneTimeline)
    }

    override fun reqShareImageToSession(bitmap: Bitmap) {
        if (!isWxAppInstalled()) {
            showToast("请安装微信App")
            return
        }
        reqShareImg(bitmap, SendMessageToWX.Req.WXSceneSession)
    }

    override fun reqPay(params: JSONObject) {
        if (!isWxAppInstalled()) {
            showToast("请安装微信App")
            return
        }
        // optString returns an empty string for a missing key, so the request is still sent with
        // that field blank.
        val appId = params.optString("appId")
        val prePayId = params.optString("prepayId")
        val sign = params.optString("sign")
        val nonceStr = params.optString("nonceStr")
        val partnerId = params.optString("partnerId")
        val timestamp = params.optString("timestamp")
        val req = PayReq()
        req.appId = appId
        req.prepayId = prePayId
        req.sign = sign
        req.timeStamp = timestamp
        req.partnerId = partnerId
        req.nonceStr = nonceStr
        req.packageValue = "Sign=WXPay"
        mIWXApi?.sendReq(req)
    }

    /**
     * The activity is unused; the result arrives later through onResp on whichever instance the
     * pay entry activity creates.
     */
    override fun pay(activity: Activity, params: JSONObject) {
        reqPay(params)
    }

    private fun reqShareImg(bitmap: Bitmap, targetScene: Int) {
        val wxImgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = wxImgObj
        // Keeps the aspect ratio at a fixed width. For example, a 600x400 bitmap has a ratio of
        // 1.5, so 150 / 1.5 gives a 150x100 thumbnail.
        val thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, (THUMB_SIZE / (bitmap.width.toFloat() / bitmap.height)).toInt(), true)
        // Recycles the caller's bitmap after the thumbnail is made, so callers must not draw or
        // reuse it after sharing.
        bitmap.recycle()
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = targetScene
        mIWXApi?.sendReq(req)
    }

    /**
     * Builds an id from the prefix and the current milliseconds, for example "img" and 12345 give
     * "img12345"; two calls within the same millisecond produce the same id.
     */
    private fun buildTransaction(tp: String): String {
        return tp + System.currentTimeMillis()
    }
}
