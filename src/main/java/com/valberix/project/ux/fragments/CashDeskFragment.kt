/*
 * Shows the checkout screen for one order and drives its payment. onCreate reads the submitted
 * order from the arguments. onViewCreated creates the view model and calls initView, which wires
 * the header and pay button and observes the "ACTION_ORDER_DETAIL" state. onBeginViewTransactions
 * requests the order detail, and the observer rebuilds the list through bindCashDeskData once the
 * request settles. The pay-method row records the chosen channel in detailChannel, which the pay
 * button reads. Payment outcomes come back as sticky event bus messages handled in onMessageEvent,
 * which replaces this screen with PaymentResultFragment.
 */
package com.valberix.project.ux.fragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.startWithPop
import com.sj.arch.app.removeStickyEvent
import com.sj.arch.app.sendMessage
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.beans.OrderBean
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.databinding.FragmentCashDeskBinding
import com.valberix.project.databinding.ItemCancelOrderBinding
import com.valberix.project.databinding.ItemCashDeskItemBinding
import com.valberix.project.databinding.ItemCashDeskItemPriceBinding
import com.valberix.project.databinding.ItemLayoutPayBinding
import com.valberix.project.pay.pay
import com.valberix.project.profile.order.CashDeskItemBean
import com.valberix.project.router.startOrderDetailFragment
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.dialogs.AlertDialog
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showError
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.OrderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CashDeskFragment : RecyclerViewFragment() {

    private var mSubmitOrderBean: OrderStatusBean? = null

    /**
     * Channel code sent to preparePayment and pay, set by updateSelect as row index plus one. It
     * starts at 1, matching the first option, which each bind of the pay row preselects.
     */
    private var detailChannel: Int = 1

    private var mDataBinding: FragmentCashDeskBinding? = null

    private var mViewModel: OrderViewModel? = null

    override fun getRecyclerView(): RecyclerView {
        // The non-null assertion throws if this is called while the fragment has no view, so it is
        // only valid between view creation and view destruction.
        return view!!
            .findViewById(R.id.rvPaymentList)
    }

    private val mAdapter: DataBindingAdapter =
        createDataBingAdapter()

    /**
     * The generic cast is unchecked because type arguments are erased at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>


    override fun getLayoutRes(): Int = R.layout.fragment_cash_desk


    override fun withEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Without the "KYE_ORDER" argument mSubmitOrderBean stays null, so no detail is
            // fetched and the pay button does nothing.
            mSubmitOrderBean = it.getParcelable<OrderStatusBean>("KYE_ORDER")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keys the view model by this instance's hash code, so each fragment instance gets its own
        // OrderViewModel.
        mViewModel =
            ViewModelProviders.of(this).get<OrderViewModel>(
                this.hashCode().toString(),
                OrderViewModel::class.java
            )
        // Must run after mViewModel is assigned: initView registers its observer through
        // mViewModel?, and it would be silently skipped if mViewModel were still null.
        initView()
    }

    private fun bindCashDeskData(data: OrderBean) {
        // Runs on every rebind, so each order detail update starts the pay countdown again for
        // that order.
        mViewModel?.startPayTimeCountDown(data)
        mDataBinding?.let { viewData ->
            viewData.order = data
            viewData.executePendingBindings()
        }

        // If the view model is null this falls back to an empty list.
        val cashDeskItem = mViewModel?.getCashDeskItem(data) ?: arrayListOf()

        // Lays out the list top to bottom: order items, price summary, gray spacer, payment title,
        // pay-method selector and cancel row.
        mAdapter.onBind {
            bindData(
                R.layout.item_cash_desk_item,
                null,
                { viewData: ViewDataBinding, _: Int, cashItem: CashDeskItemBean ->
                    if (viewData is ItemCashDeskItemBinding) {
                        viewData.cashItem = cashItem
                    }
                },
                *cashDeskItem.toTypedArray()
            )
            bindData(
                R.layout.item_cash_desk_item_price,
                null,
                { viewData: ViewDataBinding, _: Int, cashItem: CashDeskItemBean ->
                    if (viewData is ItemCashDeskItemPriceBinding) {
                        viewData.cashItem = cashItem
                    }
                },
                mViewModel?.getCashDeskPriceItem(data) ?: CashDeskItemBean()
            )

            bindData(R.layout.item_gray_background, null, null, Any())
            bindData(R.layout.item_cash_desk_payment_title, null, null, Any())

            bindData(
                R.layout.item_layout_pay,
                null,
                { viewData: ViewDataBinding, _: Int, _: Any ->
                    if (viewData is ItemLayoutPayBinding) {
                        // Every bind preselects the first option and resets detailChannel to 1.
                        // For example, after the user picks position 1 (channel 2), a later order
                        // detail update rebinds this row and the pay button charges channel 1
                        // again.
                        updateSelect(viewData, 0)
                        // The union option is hidden along with its gap view, but its click
                        // handlers below are still attached.
                        viewData.unionPay.visibility = View.GONE
                        viewData.gapViewThree.visibility = View.GONE

                        viewData.weChatPay.throttleClick {
                            updateSelect(viewData, 0)
                        }
                        viewData.ivWeChat.throttleClick {
                            updateSelect(viewData, 0)
                        }

                        viewData.aliPay.throttleClick {
                            updateSelect(viewData, 1)
                        }

                        viewData.ivAli.throttleClick {
                            updateSelect(viewData, 1)
                        }

                        viewData.unionPay.throttleClick {
                            updateSelect(viewData, 2)
                        }
                        viewData.ivUnion.throttleClick {
                            updateSelect(viewData, 2)
                        }
                    }
                },
                Any()
            )

            bindData(
                R.layout.item_cancel_order,
                null,
                { viewData: ViewDataBinding, _: Int, _: Any ->
                    if (viewData is ItemCancelOrderBinding) {
                        // The whole row is the tap target. The handler captures the order passed
                        // to this bindCashDeskData call.
                        viewData.root.throttleClick {
                            cancelOrder(data)
                        }
                    }
                },
                Any()
            )
        }
    }

    /**
     * 取消订单
     */
    fun cancelOrder(data: OrderBean) {
        // On confirm, shows progress and asks the view model to cancel by orderNo. Success opens
        // that order's detail with the flag true, and failure shows the error.
        AlertDialog.Builder()
            .setContent("是否取消该订单？")
            .setCancel("取消")
            .setConfirm("确定", object : AlertDialog.OnConfirmListener {
                override fun onConfirm(view: View) {
                    showProgress()
                    mViewModel?.cancelOrder(data.orderNo, { _ ->
                        hideProgress()
                        startOrderDetailFragment(data.orderNo,true)
                    }, {
                        hideProgress()
                        showError(it)
                    }
                    )
                }
            })
            .show(childFragmentManager)
    }

    override fun onBeginViewTransactions() {
        super.onBeginViewTransactions()
        mSubmitOrderBean?.let {
            // Looks the order up by orderCode. The result arrives through the
            // "ACTION_ORDER_DETAIL" observer registered in initView, not as a return value.
            mViewModel?.fetchOrderDetail(it.orderCode)
        }
    }

    /**
     * Being sticky, a payment result posted before this subscriber was registered is still
     * delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(event: MessageEvent) {
        val result = PaymentResultFragment()
        when (event.key) {
            "MESSAGE_WX_PAY_SUCCESS" -> {
                val arguments = Bundle()
                arguments.putParcelable(
                    "KYE_ORDER",
                    mViewModel?.store?.getValue("ACTION_ORDER_DETAIL") as OrderBean?
                )
                result.arguments = arguments
                // Tells other screens to reload their order lists before this one is replaced.
                sendMessage(
                    "MESSAGE_REFRESH_ORDER_LIST"
                )
                startWithPop(result)
            }
            "MESSAGE_WX_PAY_FAILED" -> {
                val arguments = Bundle()
                // Only the course sku id is passed. It is 0L when no order detail is stored or the
                // order has no course.
                arguments.putLong(
                    "ARGUMENT_SKUID",
                    mViewModel?.store?.getValue<Any>("ACTION_ORDER_DETAIL")?.let {
                        (it as OrderBean).course?.skuId
                    } ?: 0L
                )
                result.arguments = arguments
                startWithPop(result)
            }
        }
        // Any event reaching here is removed, whatever its key, so it is not delivered again.
        removeStickyEvent(event)
    }

    private fun initView() {
        // The safe cast leaves mDataBinding null if the layout's binding is another type, and
        // bindCashDeskData then skips the header binding.
        mDataBinding = getViewDataBinding() as? FragmentCashDeskBinding
        view!!.findViewById<SKLTextView>(R.id.tvTitle).text = "收银台"
        view!!.findViewById<ImageView>(R.id.ivLeft).throttleClick {
            finish()
        }

        view!!.findViewById<SKLTextView>(R.id.tvPay).throttleClick {
            mSubmitOrderBean?.let {
                showProgress()
                // The prepared payment and the pay call use the channel captured here, so the channel
                // chosen when the button is tapped is the one charged.
                val channel = detailChannel
                // On success payInfo goes to pay with the host activity. On failure the error
                // message is shown as a toast.
                mViewModel?.preparePayment(
                    channel,
                    it.payOrderCode,
                    { payInfo ->
                        hideProgress()
                        pay(activity as Activity?, channel, payInfo)
                    },
                    {
                        hideProgress()
                        it.message.showToast()
                    }
                )
            }
        }

        mViewModel?.observe("ACTION_ORDER_DETAIL", viewLifecycleOwner, object :
            Observer<OrderBean> {
            override fun onStateChanged(state: State, data: OrderBean?, throwable: Throwable?) {

                // A cancelled order opens its detail screen regardless of state, and then still
                // falls through to the state handling below.
                if (data?.isCancellation == true) {
                    this@CashDeskFragment.startOrderDetailFragment(
                        data.orderNo,
                        true
                    )
                }

                when (state) {
                    State.Requesting -> {
                        showProgress()
                    }
                    State.Loading -> {
                        showProgress()

                    }
                    else -> {
                        // Any state other than requesting or loading, including failure, hides
                        // progress. The list is rebuilt only when data is present.
                        hideProgress()
                        data?.let {
                            bindCashDeskData(it)
                        }
                    }
                }
            }
        })

    }

    /**
     * Maps row index 0, 1, 2 to channel 1, 2, 3 and marks only the matching icon selected. For
     * example, tapping the Ali row passes 1, which sets detailChannel to 2 and selects only ivAli.
     */
    fun updateSelect(viewData: ItemLayoutPayBinding, position: Int) {
        detailChannel = position + 1
        viewData.ivWeChat.isSelected = position == 0
        viewData.ivAli.isSelected = position == 1
        viewData.ivUnion.isSelected = position == 2
    }


}
