/*
 * Receives messages from page JavaScript through sendMessage and forwards them to
 * invokeNativeMethod, which subclasses override. It holds the delegate and callback between
 * onStart and onStop. onStop drops both references.
 */
package com.valberix.project.hybrid

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.annotation.CallSuper
import com.sj.arch.app.fragmentation.FragmentBase

open class JSInterface(var webDelegate: WebDelegate?, var jsCallBack: IJSCallback?) {
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Runs r on the main thread, and only when the delegate is a FragmentBase. In any other case r
     * is dropped, including after onStop, when the delegate is null.
     */
    protected fun execute(r: (FragmentBase) -> Unit) {
        val context = webDelegate

        if (context is FragmentBase) {
            mHandler.post {
                r(context)
            }
        }
    }

    /**
     * interface interaction function
     */
    @JavascriptInterface
    fun sendMessage(message:String){
        // Calls from JavaScript arrive on a WebView background thread, so an override that touches
        // the UI must go through execute.
        invokeNativeMethod(message)
    }

    @CallSuper
    open fun onStart() {
        jsCallBack?.onStart(webDelegate)
    }

    @CallSuper
    open fun onStop() {
        jsCallBack?.onStop()
        webDelegate = null
        jsCallBack = null
    }

    open fun invokeNativeMethod(message:String){

    }
}
