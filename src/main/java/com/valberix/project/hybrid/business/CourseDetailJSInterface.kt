/*
 * Connects the course-detail H5 page with native code in both directions. The page calls the
 * @JavascriptInterface methods, and each one passes its work to the course callback through
 * execute. Native results come back as EventBus MessageEvents, which are forwarded into the page
 * by loading javascript: URLs on the WebView. The subscription is tied to onStart and onStop, so
 * events posted while the page is stopped never reach it.
 */
package com.valberix.project.hybrid.business

import android.webkit.JavascriptInterface
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.registerEventBus
import com.sj.arch.app.unregisterEventBus
import com.sj.arch.gson.JsonUtils
import com.valberix.project.hybrid.JSInterface
import com.valberix.project.hybrid.WebDelegate
import com.valberix.project.profile.UserManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 支持 H5 调用原生
 */
class CourseDetailJSInterface(webDelegate: WebDelegate, courseDetailJSCallback: CourseDetailJSCallback) :
    JSInterface(webDelegate, courseDetailJSCallback) {

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering here is the pair to the registration in onStart, so each start and stop
        // cycle registers this object exactly once.
        unregisterEventBus(this)
    }

    /**
     * MAIN thread mode is needed because WebView.loadUrl must be called on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Any event key other than these two is ignored.
        when (event.key) {
            "MESSAGE_ADDRESS_CALL_BACK" -> {
                if (event.message != null) {
                    // The message is serialized to JSON and passed to the page as a quoted string,
                    // so the page has to parse it itself.
                    webDelegate?.getWebView()?.loadUrl("javascript:window.onAddressSelected(" + JSONObject.quote(JsonUtils.toJson(event.message ?: "")) + ");")
                } else {
                    // When the event has no message, the page still gets its callback, with an
                    // empty string as the argument.
                    webDelegate?.getWebView()?.loadUrl("javascript:window.onAddressSelected('');")
                }
            }
            "MESSAGE_SELECT_COUPON" -> {
                // A null message is serialized as an empty string. JSONObject.quote escapes the
                // JSON so that its quotes cannot end the script's string literal early.
                webDelegate?.getWebView()?.loadUrl("javascript:window.onCouponsSelected(" + JSONObject.quote(JsonUtils.toJson(event.message ?: "")) + ");")
            }
        }
    }

    @JavascriptInterface
    fun isLogin(): String {
        // The check happens synchronously, and the result goes back to JavaScript as "true" or
        // "false".
        val login = UserManager.getInstance().isLogin()
        if (!login) {
            // If the user is not logged in, the login prompt is also requested, but the method
            // returns "false" at once without waiting for it.
            execute {
                courseDetailJSCallback?.showLogin(it)
            }
        }
        return login.toString()
    }

    @JavascriptInterface
    fun goBack() {
        execute {
            courseDetailJSCallback?.goBack(it)
        }
    }

    @JavascriptInterface
    fun submitOrder(params: String) {
        execute {
            courseDetailJSCallback?.submitOrder(it, params)
        }
    }

    @JavascriptInterface
    fun onShare() {
        execute {
            courseDetailJSCallback?.onShare(it)
        }
    }

    @JavascriptInterface
    fun showLogin() {
        execute {
            courseDetailJSCallback?.showLogin(it)
        }
    }

    @JavascriptInterface
    fun popConsult() {
        execute {
            courseDetailJSCallback?.popConsult(it)
        }
    }

    @JavascriptInterface
    fun showToast(message: String) {
        execute {
            courseDetailJSCallback?.onToast(it, message)
        }
    }

    @JavascriptInterface
    fun goToAddressList() {
        execute {
            courseDetailJSCallback?.goToAddressList(it)
        }
    }

    @JavascriptInterface
    fun fetchPaymentStatus(skuId: String) {
        execute {
            courseDetailJSCallback?.fetchPaymentStatus(it, skuId)
        }
    }

    @JavascriptInterface
    fun goToUserCourseDetail(skuId: String) {
        execute {
            courseDetailJSCallback?.goToUserCourseDetail(it, skuId)
        }
    }

    @JavascriptInterface
    fun goToCouponsList(couponId: String) {
        execute {
            courseDetailJSCallback?.goToCouponsList(it, couponId)
        }
    }

    @JavascriptInterface
    fun getDefaultAddress() {
        execute {
            courseDetailJSCallback?.getDefaultAddress(it)
        }
    }

    /**
     * The base handling runs first, and then the raw message is forwarded unchanged to the course
     * callback.
     */
    override fun invokeNativeMethod(message: String) {
        super.invokeNativeMethod(message)

        execute {
            courseDetailJSCallback?.sendMessage(it, message)
        }
    }

    /**
     * The safe cast is redone on each access and yields null when jsCallBack is not a
     * CourseDetailJSCallback, which turns every forwarding call above into a no-op.
     */
    private val courseDetailJSCallback: CourseDetailJSCallback?
        get() = jsCallBack as? CourseDetailJSCallback
}
