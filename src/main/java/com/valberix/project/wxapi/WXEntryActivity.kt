/*
 * Receives WeChat callbacks for this app. Each activity builds and registers its own WXManager,
 * then passes the launching or new intent so the SDK calls onReq or onResp here. Responses go to
 * the manager, and the activity then closes.
 */
package com.valberix.project.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sj.arch.app.withImmersive
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private val wxManager = WXManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withImmersive()
        wxManager.register(this)
        // A failure from the first dispatch is only printed, so onCreate completes; the dispatch
        // in onNewIntent has no such guard.
        try {
            wxManager.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent?.also {
            wxManager.handleIntent(it, this)
        }
    }

    override fun onReq(baseReq: BaseReq) {
    }


    override fun onResp(baseResp: BaseResp?) {
        wxManager.onResp(baseResp)
        // Closes after every response, including null ones, which the manager ignores.
        finish()
    }

}
