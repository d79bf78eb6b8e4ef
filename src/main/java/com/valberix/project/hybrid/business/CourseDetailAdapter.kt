/*
 * The WebView adapter for course detail pages. It adds API cookies and a JS bridge on top of the
 * default setup. prepare must run before the WebView's onCreate; otherwise mInter is null and no
 * bridge is added. onCreate registers the adapter as a lifecycle observer, so the ON_DESTROY
 * handler runs later to clear the cookies and stop the bridge.
 */
package com.valberix.project.hybrid.business

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.valberix.project.R
import com.valberix.project.backend.clearWebViewCookies
import com.valberix.project.backend.setWebViewCookies
import com.valberix.project.hybrid.DefaultWebAdapter
import com.valberix.project.hybrid.JSInterface
import com.valberix.project.hybrid.WebDelegate

class CourseDetailAdapter :DefaultWebAdapter(), LifecycleObserver{
        private var mRemoteObj = "WebViewJavascriptBridge"
        private var mJsInjectFunc : ((WebDelegate)->JSInterface)? = null

        private var mInter: JSInterface? = null

        /**
         * Registers this adapter with the delegate and builds the bridge object, which onCreate
         * then exposes to JavaScript under remoteObj.
         */
        fun prepare(webDelegate: WebDelegate, remoteObj:String, injectFuc:(WebDelegate)->JSInterface){
            webDelegate.setAdapter(this)
            mRemoteObj = remoteObj
            mInter = injectFuc(webDelegate)
        }

        override fun onCreate(lifecycle: Lifecycle, webView: WebView) {
            super.onCreate(lifecycle, webView)

            // Cookies for the API base URL are set before any page loads, so the page's requests
            // carry them.
            setWebViewCookies(webView.context.getString(R.string.api_base_url))
            // Observing the lifecycle makes onDestroy below run on ON_DESTROY, which is separate
            // from the WebView teardown in the inherited onDestroy(WebView).
            lifecycle.addObserver(this)
            mInter?.let {
                it.onStart()
                webView.addJavascriptInterface(it, mRemoteObj)
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            clearWebViewCookies()
            mInter?.onStop()
            mJsInjectFunc = null
            mInter = null
        }
    }
