/*
 * Connects a course-detail web page to native screens and view models, and answers the page by
 * running JavaScript in the delegate's WebView. onStart must run first: it stores the WebDelegate,
 * builds the order and address view models and the login controller when the delegate is a
 * FragmentBase, and reads the course sku id from the url. Each page request either starts a
 * fragment on the given FragmentBase or calls a view model whose callbacks later call window
 * functions such as setPaymentStatus, onAddressSelected and onReceiveMessage. The address id saved
 * by getDefaultAddress is the one goToAddressList passes on, and onStop drops the delegate so
 * later callbacks reach no WebView.
 */
package com.valberix.project.hybrid.business

import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.app.fragmentation.startWithPop
import com.sj.arch.gson.JsonUtils
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.exceptions.DuplicatedSkuOrderException
import com.valberix.project.backend.exceptions.InternalException
import com.valberix.project.hybrid.WebDelegate
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.authorization.ILoginController
import com.valberix.project.router.startUserCourseDetail
import com.valberix.project.ux.activities.ActivityHost
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.extensions.getAddressId
import com.valberix.project.ux.extensions.setAddressId
import com.valberix.project.ux.fragments.BindPhoneFragment
import com.valberix.project.ux.fragments.PaymentResultFragment
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showError
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.AddressViewModel
import com.valberix.project.vm.OrderViewModel

import org.json.JSONArray
import org.json.JSONObject

class CourseDetailJSCallbackImpl : CourseDetailJSCallback {

    /**
     * Set in onStart and cleared in onStop. Every reply to the page goes through it with safe
     * calls, so a reply that arrives after onStop is dropped.
     */
    private var mWebDelegate: WebDelegate? = null
    private var mOrderViewModel: OrderViewModel? = null
    private var mILoginController: ILoginController? = null
    private var mAddressViewModel: AddressViewModel? = null

    /**
     * Parsed from the url in onStart and read only by goToCouponsList. The methods that take a
     * skuId String parameter shadow this field and ignore it.
     */
    private var skuId: Long = 0

    /**
     * Call this before the other methods. Without it the view models and login controller stay
     * null, skuId stays 0, and the calls that depend on them do nothing.
     */
    override fun onStart(webDelegate: WebDelegate?) {
        this.mWebDelegate = webDelegate

        if (this.mWebDelegate is FragmentBase) {
            // The view models exist only when the delegate is a FragmentBase. They are scoped to
            // that fragment and keyed by its hashCode, plus the class name for the address model.
            // Otherwise they stay null and every call made through them is skipped.
            this.mOrderViewModel = ViewModelProviders.of((this.mWebDelegate as Fragment).apply {
            }).get((this.mWebDelegate as Fragment).hashCode().toString(), OrderViewModel::class.java).apply { }

            // The controller is set only when the fragment's activity is an ActivityHost.
            // Otherwise it stays null and showLogin does nothing.
            this.mILoginController = ((this.mWebDelegate as FragmentBase).activity as? ActivityHost)?.loginController

            this.mAddressViewModel = ViewModelProviders.of((this.mWebDelegate as Fragment).apply {
            }).get((this.mWebDelegate as Fragment).hashCode().toString() + AddressViewModel::class.java.name, AddressViewModel::class.java).apply { }
        }

        // A null url becomes an empty string. That string does not contain "courses", so the sku
        // id is not parsed.
        val url = this.mWebDelegate?.getUrl() ?: ""
        // For a url ending in "/courses/42", skuId becomes 42. A last segment that is not a number
        // sets skuId to 0, and skuId stays 0 for urls without "courses".
        if (url.contains("courses")) {
            // The sku id is the last path segment of a course url
            this.skuId = Uri.parse(url).lastPathSegment?.toLongOrNull() ?: 0
        }
    }

    override fun onStop() {
        this.mWebDelegate = null
    }

    override fun goBack(context: FragmentBase?) {
        context?.finish()
    }

    /**
     * Routing depends on the current user. With no user the login is shown, activeStatus 0 starts
     * BindPhoneFragment, and any other status submits the order. A null context does nothing.
     */
    override fun submitOrder(context: FragmentBase?, params: String) {
        if (context != null) {
            val user = UserManager.getInstance().user
            if (user != null) {
                if (user.activeStatus == 0) {
                    context.start(BindPhoneFragment())
                } else {
                    executeSubmitOrder(context, user, params)
                }
            } else {
                showLogin(context)
            }
        }
    }

    override fun onShare(context: FragmentBase?) {
        onToast(context, "分享~")
    }

    /**
     * The context argument is unused. Only the controller captured in onStart is asked to show the
     * login.
     */
    override fun showLogin(context: FragmentBase?) {
        this.mILoginController?.showLogin()
    }

    override fun popConsult(context: FragmentBase?) {
        if (context != null) {
            val dialog = CoursesServiceDialog().setQrCodeByUrl("http://static.app.example/images/qrcodes/consultant/course.png")
            dialog.show(context.getChildFragmentManager())
        }
    }

    override fun onToast(context: FragmentBase?, message: String) {
        showToast(message)
    }

    override fun goToAddressList(context: FragmentBase?) {
        val fragment = com.valberix.project.ux.fragments.AddressListFragment()
        val bundle = Bundle()
        bundle.putBoolean("ARGUMENT_ADDRESS", true)
        // This is the id that getDefaultAddress stored in the view model, so the list opens with
        // that address marked.
        bundle.putString("ARGUMENT_ADDRESS_ID", this.mAddressViewModel?.getAddressId())
        fragment.setArguments(bundle)

        context?.start(fragment)
    }

    override fun fetchPaymentStatus(context: FragmentBase?, skuId: String) {
        // skuId must parse as a decimal Long. Otherwise toLong throws NumberFormatException before
        // any request is made.
        this.mOrderViewModel?.fetchPaymentStatus(skuId.toLong(), succeed = { data ->
            this.mWebDelegate?.getWebView()?.loadUrl("javascript:window.setPaymentStatus('" + -1 + "');")
        }, failed = { error ->
            if (error is DuplicatedSkuOrderException) {
                // A DuplicatedSkuOrderException carries the status bean of the order that already
                // exists, so its payStatus is passed to the page. Any other error passes -1.
                this.mWebDelegate?.getWebView()?.loadUrl("javascript:window.setPaymentStatus('" + error.statusBean.payStatus + "');")
            } else {
                this.mWebDelegate?.getWebView()?.loadUrl("javascript:window.setPaymentStatus('" + -1 + "');")
            }
        })
    }

    override fun goToUserCourseDetail(context: FragmentBase?, skuId: String) {
        if (context != null) {
            // skuId must parse as a Long, or toLong throws here as well.
            context.startUserCourseDetail(skuId.toLong(), true)
        }
    }

    override fun goToCouponsList(context: FragmentBase?, couponId: String?) {
        val fragment = com.valberix.project.ux.fragments.CouponSelectFragment()
        val bundle = Bundle()
        // The value comes from the url parsed in onStart, not from the page, so it is 0 when the
        // url had no numeric last segment.
        bundle.putLong("ARGUMENT_SKUID", this.skuId)
        bundle.putString("ARGUMENT_COUPON_ID", couponId)
        fragment.setArguments(bundle)

        context?.start(fragment)
    }

    override fun getDefaultAddress(context: FragmentBase?) {
        val user = UserManager.getInstance().user
        if (user != null) {
            this.mAddressViewModel?.let {
                // A null userId is sent as 0.
                it.getDefaultAddress(user.userId ?: 0, succeed = { data ->
                    data?.run {
                        // Saving the id here lets goToAddressList pass it later as
                        // ARGUMENT_ADDRESS_ID.
                        this@CourseDetailJSCallbackImpl.mAddressViewModel?.setAddressId(data.addressId.toString())
                    }

                    this@CourseDetailJSCallbackImpl.mWebDelegate?.getWebView()?.loadUrl("javascript:window.onAddressSelected(" + JSONObject.quote(JsonUtils.toJson(data ?: "")) + ");")
                })
            }
        } else {
            showLogin(context)
        }
    }

    override fun sendMessage(context: FragmentBase?, message: String) {
        // JSONObject throws JSONException when the message is not a JSON object. opt returns null
        // for a missing type, which matches neither branch, so the message is ignored.
        val `object` = JSONObject(message).opt("type")
        if (`object` == "fetchOrderCount") {
            this.mOrderViewModel?.fetchOrderCount(succeed = { data ->
                data?.run {
                    // The result's toString is parsed again as a JSON object here and as a JSON
                    // array below. Text of any other shape makes the constructor throw inside the
                    // callback.
                    this@CourseDetailJSCallbackImpl.onReceiveMessage("fetchOrderCount", JSONObject(data.toString()))
                }
            })
        } else if (`object` == "withoutWorriesForParent") {
            this.mOrderViewModel?.fetchCouponsByType(5, succeed = { data ->
                data?.run {
                    this@CourseDetailJSCallbackImpl.onReceiveMessage("withoutWorriesForParent", JSONArray(data.toString()))
                }
            })
        }
    }

    /**
     * Nothing happens, not even the progress indicator, unless params holds a non-empty skuId
     * array. When it does, the whole params object is sent with the user's id.
     */
    private fun executeSubmitOrder(context: FragmentBase?, userBean: UserBean, params: String) {
        val wrapper = JSONObject(params)

        val ids = wrapper.optJSONArray("skuId")
        if (ids != null && ids.length() > 0) {
            if (context != null) {
                showProgress(context)
            }

            this.mOrderViewModel?.submitOrder(userBean.id, wrapper, succeed = { bean ->
                if (context != null) {
                    // Both callbacks hide the progress shown before the request, before they route
                    // anywhere.
                    hideProgress(context)
                }

                if (bean != null) {
                    // payStatus 2 loads the order and opens the result page, and 1 opens the cash
                    // desk with the bean. Any other value leaves the user on this page.
                    if (bean.payStatus == 2) {
                        this@CourseDetailJSCallbackImpl.goToPayResult(context, bean)
                    } else if (bean.payStatus == 1) {
                        context?.let {
                            com.valberix.project.router.startCashDeskFragment(it, bean, true)
                        }
                    }
                }
            }, failed = { error ->
                if (context != null) {
                    hideProgress(context)
                }

                if (error is DuplicatedSkuOrderException) {
                    if (error.statusBean.payStatus == 1) {
                        context?.let {
                            com.valberix.project.router.startCashDeskFragment(it, error.statusBean, true)
                        }
                    }
                    if (error.statusBean.payStatus == 2) {
                        this@CourseDetailJSCallbackImpl.goToPayResult(context, error.statusBean)
                    }
                } else if (error is InternalException) {
                    showError(error)
                } else {
                    // Any other error opens PaymentResultFragment with an empty bundle.
                    // startWithPop replaces the current screen with it.
                    val fragment = PaymentResultFragment()
                    val bundle = Bundle()
                    fragment.setArguments(bundle)

                    context?.startWithPop(fragment)
                }
            })
        }
    }

    /**
     * Fetches the full order by its orderCode and passes it to PaymentResultFragment under the key
     * KYE_ORDER, spelled as written. If the order is null or the fetch fails, only the progress is
     * hidden.
     */
    private fun goToPayResult(context: FragmentBase?, statusBean: OrderStatusBean) {
        this.mOrderViewModel?.fetchOrderDetail(statusBean.orderCode, succeed = { order ->
            if (context != null) {
                hideProgress(context)
            }

            if (order != null) {
                val fragment = PaymentResultFragment()
                val bundle = Bundle()
                bundle.putParcelable("KYE_ORDER", order)
                fragment.setArguments(bundle)

                context?.startWithPop(fragment)
            }
        }, failed = { error ->
            if (context != null) {
                hideProgress(context)
            }
        })
    }

    /**
     * Wraps the reply as an object with "type" and "params" for window.onReceiveMessage. The local
     * data shadows the parameter, and the parameter becomes the params value, either a JSONObject
     * or a JSONArray.
     */
    private fun onReceiveMessage(type: String, data: Any) {
        val data = JSONObject().apply {
            put("type", type)
            put("params", data)
        }

        // The payload is passed to the page inside a quoted JavaScript string literal.
        this.mWebDelegate?.getWebView()?.loadUrl("javascript:window.onReceiveMessage(" + JSONObject.quote(data.toString()) + ");")
    }
}
