/*
 * Shows one order as a list of rows and handles the actions a user can take on it. onCreate reads
 * the order code from the arguments. onViewCreated gets an OrderViewModel and observes
 * "ACTION_ORDER_DETAIL". onBeginViewTransactions then asks the view model to fetch the order, and
 * the observer stores the coupon and calls bindData. bindData rebuilds the rows from the order's
 * status and course list, and taps on the operation and cancellation rows lead to executeOperation
 * and cancelOrder, whose callbacks open other screens or rebind the list.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.sendMessage
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CouponBean
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.OrderBean
import com.valberix.project.backend.exceptions.DuplicatedSkuOrderException
import com.valberix.project.router.startCashDeskFragment
import com.valberix.project.router.startCourseDetail
import com.valberix.project.ux.components.CourseTeachersComponent
import com.valberix.project.ux.components.IndicatorRecyclerView
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.dialogs.CoursesServiceDialog
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showError
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.databinding.ItemOrderCountDownBinding
import com.valberix.project.databinding.ItemOrderCourseBinding
import com.valberix.project.databinding.ItemOrderDetailBinding
import com.valberix.project.databinding.ItemOrderOperationBinding
import com.valberix.project.vm.OrderViewModel

class OrderDetailFragment : RecyclerViewFragment() {
    /**
     * Stays empty until onCreate runs, and stays empty if the arguments lack the key;
     * onBeginViewTransactions passes it to the fetch as is.
     */
    private var orderCode: String = ""
    /**
     * The observer assigns this before calling bindData, because the detail row's binder reads it
     * when the row is bound, not when the row is added.
     */
    var coupon: CouponBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderCode = arguments?.getString("KYE_ORDER", "") ?: ""
    }

    override fun getLayoutRes(): Int = R.layout.fragment_recycler_view

    override fun getRecyclerView(): RecyclerView =
        requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)

    /**
     * Created along with the fragment, so getAdapter and onBind work with this one adapter for the
     * fragment's whole life.
     */
    private val mAdapter = createDataBingAdapter()
    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    var mViewModel: OrderViewModel? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is looked up under this fragment's hashCode as a string key, not under
        // the default key for the class.
        mViewModel = ViewModelProviders.of(this, null)
            .get(hashCode().toString(), OrderViewModel::class.java)

        view.findViewById<ImageView>(R.id.ivLeft).throttleClick { finish() }
        view.findViewById<SKLTextView>(R.id.tvTitle).text = "订单详情"

        mViewModel?.observe("ACTION_ORDER_DETAIL", viewLifecycleOwner,
            object : Observer<Flavor.OrderAndCouponBean> {
                override fun onStateChanged(
                    state: State,
                    data: Flavor.OrderAndCouponBean?,
                    t: Throwable?
                ) {
                    // Loading shows the large indicator 51dp from the top, and Requesting shows
                    // the progress overlay; any other state hides both and then shows either the
                    // error or the data.
                    when {
                        state == State.Loading -> showLoading(51.dpToPx())
                        state == State.Requesting -> showProgress()
                        else -> {
                            hideLoading()
                            hideProgress()
                            // With no data, the list is put into its error state and the coupon
                            // and rows from any earlier bind are left as they were.
                            if (data == null) {
                                requireView().findViewById<IndicatorRecyclerView>(R.id.rvContent)
                                    .withError()
                                return
                            }
                            coupon = data.couponBean
                            bindData(data.orderBean!!)
                        }
                    }
                }
            })
    }

    override fun onBeginViewTransactions() {
        super.onBeginViewTransactions()
        mViewModel?.fetchOrderDetailByOrderId(orderCode)
    }

    fun bindData(order: OrderBean) {

        // status 1: waiting for payment
        if (order.status == 1) {
            // Each call with status 1 starts the payment countdown in the view model, including
            // the rebind that follows a cancellation.
            mViewModel?.startPayTimeCountDown(order)
        }

        // Rows are added in this order: countdown, detail, one row per course, operation, and
        // cancellation.
        onBind(mAdapter) {

            // The countdown row appears only for an unpaid order that is not cancelled, and its
            // item is the order itself.
            if (order.status == 1 && !order.isCancellation) {
                this.bindData(
                    R.layout.item_order_count_down, null,
                    { vdb, _, order: OrderBean ->
                        if (vdb is ItemOrderCountDownBinding) vdb.order = order
                    }, order
                )
            }

            this.bindData(R.layout.item_order_detail,
                { vdb: ViewDataBinding ->
                    if (vdb is ItemOrderCourseBinding) {
                        mCourseTeachersComponent.create(vdb.rvTeachers, this@onBind.recyclerViewPool)
                    }
                },
                { vdb: ViewDataBinding, _, order: OrderBean ->
                    if (vdb is ItemOrderDetailBinding) {
                        vdb.order = order
                        // A coupon fills the coupon section; with none, isCoupon=false so that
                        // section is left out.
                        if (coupon != null) {
                            vdb.isCoupon = true
                            vdb.coupon = coupon
                        } else {
                            vdb.isCoupon = false
                        }
                    }
                },
                order
            )
            // With an empty course list, none of the course, operation or cancellation rows are
            // added, so only the countdown and detail rows can appear.
            if (!order.courseInfo.isEmpty()) {
                // The course list is spread into varargs, so each CourseBean gets its own row. For
                // example, two courses give two rows, and each row binds its own teachers.
                this.bindData(R.layout.item_order_course,
                    { vdb: ViewDataBinding ->
                        if (vdb is ItemOrderCourseBinding) {
                            mCourseTeachersComponent.create(vdb.rvTeachers, this@onBind.recyclerViewPool)
                        }
                    },
                    { vdb: ViewDataBinding, _, course: CourseBean ->
                        if (vdb is ItemOrderCourseBinding) {
                            vdb.course = course
                            mCourseTeachersComponent.bind(
                                this@OrderDetailFragment,
                                course.teachersInfo,
                                vdb.rvTeachers
                            )
                        }
                    },
                    *order.courseInfo.toTypedArray())

                // A single row whose item is a placeholder Any(); both the label and the click
                // handler read the order captured by this closure.
                this.bindData(R.layout.item_order_operation, null,
                    { vdb: ViewDataBinding, _, _: Any ->
                        if (vdb is ItemOrderOperationBinding) {
                            vdb.tvOperate.text = order.orderDetailOperationText
                            vdb.tvOperate.throttleClick { executeOperation(order) }
                        }
                    }, Any()
                )

                // The click is wired in the creation lambda with no binder, so a tap cancels the
                // order captured by this closure.
                if (!order.isCancellation && order.status == 1) {
                    this.bindData(R.layout.item_order_cancellation, { vdb: ViewDataBinding ->
                        vdb.root.throttleClick {
                            cancelOrder(order)
                        }
                    }, null, {})
                }

            }
        }
    }


    /**
     * Shared by every course row; rows create their teacher lists with the adapter's
     * recyclerViewPool, and bind fills them per course.
     */
    val mCourseTeachersComponent = CourseTeachersComponent(-1)

    fun executeOperation(order: OrderBean) {
        // Status 1 checks payment, 2 opens the service QR dialog, and 4 opens the course page; any
        // other status does nothing.
        when (order.status) {
            1 -> {
                if (!order.courseInfo.isEmpty()) {
                    // Only the first course's skuId is used, so an order with two courses checks
                    // payment for courseInfo[0] alone.
                    val course = order.courseInfo[0]
                    showProgress()
                    mViewModel?.fetchPaymentStatus(course.skuId, {
                        hideProgress()
                        // A null payment status from the success callback only hides the progress
                        // overlay.
                        if (it != null) {
                            startCashDeskFragment(this, it, true)
                        }
                    }, {
                        hideProgress()
                        // A duplicated-SKU error whose status bean has payStatus 1 still opens the
                        // cash desk with that bean; any other error only hides the progress
                        // overlay.
                        if (it is DuplicatedSkuOrderException && it.statusBean.payStatus == 1) {
                            startCashDeskFragment(this, it.statusBean, true)
                        }
                    })
                }
            }
            2 -> {
                CoursesServiceDialog()
                    .setQrCodeByUrl("http://static.vendor.example/images/qrcodes/consultant/after_service.png")
                    .show(childFragmentManager)
            }
            4 -> {
                // Status 4 opens the detail page of the first course only, and does nothing when
                // the order has no courses.
                if (!order.courseInfo.isEmpty()) {
                    startCourseDetail(order.courseInfo[0].skuId, true)
                }
            }
        }
    }

    /**
     * Asks the user to confirm, then cancels by orderNo; nothing is sent if the dialog is
     * dismissed.
     */
    fun cancelOrder(data: OrderBean) {
        AlertDialog.Builder()
            .setContent("是否取消该订单？")
            .setCancel("取消")
            .setConfirm("确定", object : AlertDialog.OnConfirmListener {
                override fun onConfirm(view: View) {
                    showProgress()
                    mViewModel?.cancelOrder(data.orderNo, {
                        hideProgress()
                        if (it != null) {
                            // The returned order replaces the rows. If it comes back cancelled,
                            // the countdown and cancellation rows drop out, and the order list
                            // screen is then told to refresh.
                            bindData(it)
                            sendMessage("MESSAGE_REFRESH_ORDER_LIST")
                        }
                    }, {
                        hideProgress()
                        // On failure the rows stay as they were and the error is shown.
                        showError(it)
                    })
                }
            }).show(childFragmentManager)
    }

}
