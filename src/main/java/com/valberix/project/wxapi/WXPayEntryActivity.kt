/*
 * Handles WeChat payment callbacks. It registers its own WXManager and hands the intent to the SDK
 * so onResp is called here. Non-null responses go to the manager, which emits the pay success or
 * failure message, and the activity then closes.
 */
package com.valberix.project.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val wxManager = WXManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxManager.register(this)
        // Unlike the login entry activity, this dispatch has no guard, so an exception here ends
        // onCreate.
        wxManager.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent?.also {
            wxManager.handleIntent(it, this)
        }
    }

    override fun onReq(baseReq: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        resp?.also {
            wxManager.onResp(it)
        }
        finish()
    }

}
