/*
 * Shows a paged, pull-to-refresh list of orders filtered by a status read from the fragment
 * arguments, with an empty-state screen and per-row actions. The fragment gets an OrderViewModel,
 * shared through the parent fragment when nested, and keys every list request and its observer
 * with its own hashCode string. The observer turns each emitted state (loading, refreshing,
 * failure or data) into indicators, an error view, an empty view or bound rows. The list is
 * fetched on every onResume, refreshed by swipe or by an event-bus message, and extended by
 * load-more. Row taps open the order detail, while the operation button either checks payment
 * status and opens the cash desk or opens the course detail.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.OrderBean
import com.valberix.project.backend.exceptions.DuplicatedSkuOrderException
import com.valberix.project.databinding.ItemOrderBinding
import com.valberix.project.databinding.ItemOrderEmptyBinding
import com.valberix.project.router.popToMain
import com.valberix.project.router.startCashDeskFragment
import com.valberix.project.router.startCourseDetail
import com.valberix.project.router.startOrderDetailFragment
import com.valberix.project.ux.components.CourseTeachersComponent
import com.valberix.project.ux.decorations.SpaceDecoration
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.isShow
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.OrderViewModel
import kotlinx.android.synthetic.main.layout_pull_to_refresh.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : RecyclerViewFragment() {
    internal val mAdapter = createDataBingAdapter()
    internal val mTeacherListComponent = CourseTeachersComponent(-1)

    /**
     * Status filter sent with every list request. It also picks the empty-state text for 1, 2 and
     * 4, and for 0 it drives isShow.
     */
    internal var status = 1

    private var mViewModel: OrderViewModel? = null

    override fun getLayoutRes(): Int = R.layout.layout_pull_to_refresh

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when there
        // are no arguments. Arguments without the key give status 0.
        status = arguments?.getInt("ARGUMENT_ORDER_STATUS") ?: 1
    }

    override fun getRecyclerView(): RecyclerView = rvContent

    /**
     * The base class expects a ViewHolder-typed adapter, so mAdapter is cast to that signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
        mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun withEventBus(): Boolean = true

    /**
     * Runs on the main thread because the refresh updates indicators through the observer. Keys
     * other than the refresh message are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when (event.key) {
            "MESSAGE_REFRESH_ORDER_LIST" -> {
                // The request key matches the observer key used in onViewCreated, so the result
                // reaches this fragment's observer.
                mViewModel?.refreshOrderList(hashCode().toString(), status)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvContent.addItemDecoration(SpaceDecoration(vertical = 10.dpToPx()))
        srlController.setOnRefreshListener {
            mViewModel?.refreshOrderList(hashCode().toString(), status)
        }

        rvContent.setOnLoadMore {
            mViewModel?.loadMoreOrderList(hashCode().toString(), status)
        }

        // Share the parent's view model when nested, otherwise use our own
        mViewModel = parentFragment?.let {
            // The store key is the parent's hashCode, so sibling OrderFragments under one parent
            // get the same view model. Each one still separates its data by its own hashCode key.
            ViewModelProviders.of(it).get(it.hashCode().toString(), OrderViewModel::class.java)
        } ?: ViewModelProviders.of(this).get(hashCode().toString(), OrderViewModel::class.java)

        // The observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        mViewModel?.observe(hashCode().toString(), viewLifecycleOwner, object : Observer<Flavor.Collection<OrderBean>> {
            override fun onStateChanged(state: State, data: Flavor.Collection<OrderBean>?, throwable: Throwable?) {
                if (state == State.Loading) {
                    showLoading()
                } else if (state == State.Refreshing) {
                    srlController.isRefreshing = true
                } else if (state == State.Failure) {
                    // Clears both indicators. The error view replaces content only when no data
                    // came back, so an already shown list stays visible.
                    removeIndicator()
                    if (data == null) {
                        rvContent.withError()
                    }
                } else {
                    removeIndicator()
                    data?.run {
                        if (isEmpty()) {
                            when (status) {
                                // Only status 0 sets isShow here, and isShow later decides whether
                                // the empty-state action button is visible.
                                0 -> isShow = true
                            }
                            rvContent.withAnyEmpty(R.layout.item_order_empty) {
                                (it as? ItemOrderEmptyBinding)?.let { binding ->
                                    when (status) {
                                        // Status 0 and other values set no text and keep the
                                        // layout's own text.
                                        1 -> binding.tvOrderIndicator.text = getString(R.string.order_unpay_empty)
                                        2 -> binding.tvOrderIndicator.text = getString(R.string.order_already_pay_empty)
                                        4 -> binding.tvOrderIndicator.text = getString(R.string.order_cancel_empty)
                                    }
                                    binding.tvOrderAction.run {
                                        visibility = if (isShow) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }

                                        throttleClick {
                                            // The action button pops back to the main screen
                                            // through popToMain with 0.
                                            this@OrderFragment.popToMain(0)
                                        }
                                    }
                                }
                            }
                        } else {
                            when (status) {
                                // Resets isShow once the status-0 list has items.
                                0 -> isShow = false
                            }
                            mAdapter.onBind {
                                // The first callback gets only the binding and sets up the nested
                                // teacher list with the shared recyclerViewPool. The second
                                // callback gets each bean and binds it.
                                bindData(R.layout.item_order, { viewDataBinding ->
                                    (viewDataBinding as? ItemOrderBinding)?.let { binding ->
                                        mTeacherListComponent.create(binding.rvTeachers, recyclerViewPool)
                                    }
                                }, { viewDataBinding, _, bean ->
                                    viewDataBinding.root.throttleClick {
                                        this@OrderFragment.startOrderDetailFragment(bean.orderNo)
                                    }
                                    (viewDataBinding as ItemOrderBinding).let { binding ->
                                        binding.order = bean
                                        // Only the first course of an order is shown. An order
                                        // with no courses gets no courseBean, no teachers and no
                                        // operation click handler.
                                        bean.courseInfo.takeIf {
                                            it.isNotEmpty()
                                        }?.get(0)?.let {
                                            binding.courseBean = it
                                            mTeacherListComponent.bind(this@OrderFragment, it.teachersInfo, binding.rvTeachers)

                                            binding.tvOperation.throttleClick {
                                                orderOperation(bean)
                                            }
                                        }
                                    }
                                }, *this@run.list.toTypedArray())
                            }
                            // Shows the load-more footer only while hasMore() reports further
                            // pages.
                            rvContent.withLoadMore(hasMore())
                        }
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so coming back from the cash desk or a detail screen reloads
        // the list.
        mViewModel?.fetchOrderList(hashCode().toString(), status)
    }

    /**
     * Acts only on order statuses 1 and 4. Any other status does nothing.
     */
    private fun orderOperation(orderBean: OrderBean) {
        when (orderBean.status) {
            // Unpaid orders go to the cash desk
            1 -> {
                orderBean.courseInfo.takeIf {
                    it.isNotEmpty()
                }?.get(0)?.run {
                    showProgress()
                    // Uses the first course's skuId. On success a null result only hides the
                    // progress indicator.
                    mViewModel?.fetchPaymentStatus(skuId, {
                        hideProgress()
                        it?.run {
                            startCashDeskFragment(this@OrderFragment, it)
                        }
                    }, {
                        hideProgress()
                        // A DuplicatedSkuOrderException whose status bean has payStatus 1 still
                        // opens the cash desk with that bean. Any other failure only hides
                        // progress.
                        if (it is DuplicatedSkuOrderException && it.statusBean.payStatus == 1) {
                            startCashDeskFragment(this@OrderFragment, it.statusBean)
                        }
                    })
                }
            }
            4 -> {
                // Opens the first course's detail. When the order has no courses, a toast is shown
                // instead.
                orderBean.courseInfo.takeIf { it.isNotEmpty() }?.get(0)?.let {
                    startCourseDetail(it.skuId)
                } ?: showToast("课程信息不存在~")
            }
        }
    }

    private fun removeIndicator() {
        // Clears the swipe spinner and the loading overlay together, so neither stays on after a
        // result.
        srlController.isRefreshing = false
        hideLoading()
    }
}
