/*
 * Native actions a course detail page can ask for through its JS bridge: navigation, login,
 * sharing, coupons, addresses, order submission, payment status and toasts. Each action gets the
 * hosting fragment, which may be null.
 */
package com.valberix.project.hybrid.business

import com.sj.arch.app.fragmentation.FragmentBase
import com.valberix.project.hybrid.IJSCallback

interface CourseDetailJSCallback : IJSCallback {

        fun goBack(context: FragmentBase?)

        fun showLogin(context: FragmentBase?)

        fun goToUserCourseDetail(context: FragmentBase?, skuId:String)

        fun onShare(context: FragmentBase?)

        fun popConsult(context: FragmentBase?)

        fun goToCouponsList(context: FragmentBase?, couponId:String?)

        fun submitOrder(context: FragmentBase?, params:String)

        fun goToAddressList(context: FragmentBase?)

        fun getDefaultAddress(context: FragmentBase?)

        fun fetchPaymentStatus(context: FragmentBase?, skuId:String)

        fun onToast(context: FragmentBase?,message:String)

    }
