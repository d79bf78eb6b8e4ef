/*
 * Shows a paged list of the user's coupons so one can be picked for the SKU passed in the
 * arguments, and lets the user exchange a code for a new coupon. onCreate reads skuId and couponId
 * from the arguments. onViewCreated then creates the view model and subscribes to
 * "ACTION_USER_COUPONS", and onBeginViewTransactions requests page 1. Each state change drives the
 * progress, loading and refresh indicators, and a settled state rebinds the list. A row tap either
 * clears the current pick or has the view model check the coupon before it is sent back with
 * "MESSAGE_SELECT_COUPON".
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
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
import com.valberix.project.databinding.ItemSelectCouponBinding
import com.valberix.project.ux.decorations.SpaceDecoration
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.CouponViewModel
import kotlinx.android.synthetic.main.fragment_select_coupon.*

class CouponSelectFragment : RecyclerViewFragment() {

    // Passed to the coupon check, with null replaced by 0L.
    private var skuId: Long? = 0L
    // Id of the coupon that is already chosen, compared as a string with each row's item.id to
    // mark that row as selected.
    private var couponId: String? = null
    private val mAdapter = createDataBingAdapter()
    private var mViewModel: CouponViewModel? = null
    override fun getLayoutRes(): Int = R.layout.fragment_select_coupon
    override fun getRecyclerView(): RecyclerView? =
        rv_select_coupon

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? =
        mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle this is null rather than 0L; with a bundle that lacks the key
        // it is 0L.
        skuId = arguments?.getLong("ARGUMENT_SKUID", 0L)
        couponId = arguments?.getString("ARGUMENT_COUPON_ID")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // each fragment instance gets its own view model, keyed by its hash code
        mViewModel = ViewModelProviders.of(this, null).get(hashCode().toString(), CouponViewModel::class.java)
        tvTitle.text = resources.getString(R.string.coupon_select_title)
        rv_select_coupon.addItemDecoration(SpaceDecoration(0, 15.dpToPx()))
        refresh.setOnRefreshListener {
            mViewModel?.refreshCouponList()
        }
        rv_select_coupon.setOnLoadMore {
            mViewModel?.loadMoreCoupons()
        }
        // Every fetch, refresh and load-more result arrives through this one observer.
        mViewModel?.observe("ACTION_USER_COUPONS", viewLifecycleOwner, object : Observer<Flavor.Collection<CouponBean>> {
            override fun onStateChanged(state: State, data: Flavor.Collection<CouponBean>?, throwable: Throwable?) {
                when {
                    state == State.Requesting -> {
                        showProgress(this@CouponSelectFragment)
                    }
                    state == State.Loading -> {
                        showLoading(this@CouponSelectFragment, 50.dpToPx())
                    }
                    state == State.Refreshing -> {
                        refresh.setRefreshing(true)
                    }
                    else -> {
                        // Any other state counts as settled, so all three indicators are cleared
                        // whatever the outcome.
                        removeIndicator()
                        hideProgress(this@CouponSelectFragment)
                        // A null payload is treated as failure; the throwable is not inspected.
                        if (null == data) {
                            rv_select_coupon.withError()
                        } else {
                            bindData(data.list)
                            // With 3 coupons and hasMore() true, the load-more footer stays
                            // enabled. With 0 coupons no footer is set and the empty layout is
                            // shown instead.
                            if (data.list.isNotEmpty()) rv_select_coupon.withLoadMore(data.hasMore())
                            if (data.list.isEmpty()) rv_select_coupon.withAnyEmpty(R.layout.item_coupon_empty)
                        }
                    }
                }
            }
        })
        ivLeft.throttleClick { finish() }
        // The EditText itself goes to the view model. On success the list is refreshed and the
        // input is cleared.
        exChange.throttleClick {
            mViewModel?.exchangeCoupon(etCoupon,
                succeed = {
                    showToast(getString(R.string.coupon_exchange_success))
                    mViewModel?.refreshCouponList()
                    etCoupon.setText("")
                },
                failed = {
                    showToast(getString(R.string.coupon_exchange_failed))
                })
        }
    }

    private fun bindData(data: List<CouponBean>) {
        // Each result rebinds the whole list, so the rows always match the latest payload.
        mAdapter.onBind {
            bindData(
                R.layout.item_select_coupon, null,
                { ui, _, item ->
                    if (ui is ItemSelectCouponBinding) {
                        ui.couponSelect = item
                        // For example, a couponId of "42" marks the row whose id is 42.
                        ui.ivSelect.isSelected = (item.id.toString() == couponId)
                        ui.ivSelect.throttleClick {
                            // Tapping the row that is already chosen clears it and sends the
                            // message with no coupon before closing.
                            if (ui.ivSelect.isSelected) {
                                ui.ivSelect.isSelected = false
                                sendMessage("MESSAGE_SELECT_COUPON")
                                finish()
                            } else {
                                checkCouponIsValid(item, ui.ivSelect)
                            }
                        }
                    }
                },
                *data.toTypedArray()
            )
        }
    }

    // The check uses coupon.couponId, not the row id, with null becoming 0L. Both callbacks hide
    // the progress. Only success sends the coupon and closes; failure shows a tip and leaves the
    // row unselected.
    private fun checkCouponIsValid(coupon: CouponBean, ivSelect: ImageView) {
        showProgress(this)
        mViewModel?.checkCouponValid(coupon.couponId ?: 0L,
            skuId ?: 0L,
            succeed = {
                hideProgress(this)
                ivSelect.isSelected = true
                sendMessage("MESSAGE_SELECT_COUPON", coupon)
                finish()
            },
            failed = {
                hideProgress(this)
                showToast(getString(R.string.coupon_select_invalid_tip))
                ivSelect.isSelected = false
            })
    }

    override fun onBeginViewTransactions() {
        super.onBeginViewTransactions()
        // The first page is loaded here, with page numbers starting at 1.
        mViewModel?.fetchCouponList(1)
    }

    // The progress indicator is not cleared here and has to be hidden separately.
    private fun removeIndicator() {
        hideLoading(this)
        refresh.setRefreshing(false)
    }
}
