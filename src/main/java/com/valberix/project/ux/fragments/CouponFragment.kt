/*
 * Shows a paged, pull-to-refresh list of coupons filtered by a status read from the fragment
 * arguments, and offers code redemption only when that status is 1. Every view-model call and the
 * observer use this fragment's hashCode string as the key, so fetch, refresh, load-more and
 * results all share one channel. The view model is created in onViewCreated and onResume then
 * fetches. Each state change reaches the observer, which switches indicators and passes finished
 * lists to bindData. A successful redemption clears the input and broadcasts an update message.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.start
import com.sj.arch.app.sendMessage
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CouponBean
import com.valberix.project.databinding.ItemCouponBinding
import com.valberix.project.databinding.ItemCouponEmptyBinding
import com.valberix.project.ux.components.IndicatorRecyclerView
import com.valberix.project.ux.components.SKLSwipeRefreshLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.decorations.SpaceDecoration
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.hideProgress
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.ux.indicator.showProgress
import com.valberix.project.ux.indicator.showToast
import com.valberix.project.vm.CouponViewModel

class CouponFragment: RecyclerViewFragment() {

    /**
     * Null until initView runs; every use goes through ?. so calls made earlier do nothing.
     */
    internal var mViewModel: CouponViewModel? = null
    private var mCouponList: Array<CouponBean> = emptyArray()
    /**
     * The single adapter handed to the base class through getAdapter; bindData fills it with
     * coupon rows.
     */
    private val mAdapter: DataBindingAdapter = createDataBingAdapter()
    // 1: unused coupons (exchange enabled), 2: used coupons, 3: invalid coupons
    internal var status: Int? = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle: Bundle? = arguments
        // getInt returns 0 when the key is missing, so the default of 1 survives only if arguments
        // is null; with 0, the exchange views stay hidden and no empty-state text branch matches.
        status = bundle?.getInt("ARGUMENT_STATUS")
    }

    override fun getLayoutRes(): Int {
       return R.layout.fragment_coupon_single
    }

    override fun getRecyclerView(): RecyclerView? {
        // Safe cast yields null if the view is not an IndicatorRecyclerView.
        return(requireView().findViewById(R.id.rvContent) as? IndicatorRecyclerView)
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        // Keying by this instance's hashCode gives each fragment instance its own view model in
        // its store.
        mViewModel = ViewModelProviders.of(this, null)
            .get(hashCode().toString(), CouponViewModel::class.java)
        // Only status 1 shows the code input and exchange button; 2, 3, 0 or null hide both.
        if(status != null && status == 1){
            (requireView().findViewById(R.id.exChange) as SKLTextView).visibility = View.VISIBLE
            (requireView().findViewById(R.id.etCoupon) as EditText).visibility = View.VISIBLE
        }else{
            (requireView().findViewById(R.id.exChange) as SKLTextView).visibility = View.GONE
            (requireView().findViewById(R.id.etCoupon) as EditText).visibility = View.GONE
        }

        (requireView().findViewById(R.id.rvContent) as? IndicatorRecyclerView)?.addItemDecoration(SpaceDecoration(0,dpToPx(10)))
        (requireView().findViewById(R.id.srlController) as? SKLSwipeRefreshLayout)?.setOnRefreshListener {
            // Same key and status fallback as the other view-model calls, so the refreshed list
            // arrives at the observer below.
            mViewModel?.refreshCouponListByStatus(this.hashCode().toString(), status ?: 1)
        }

        (requireView().findViewById(R.id.rvContent) as? IndicatorRecyclerView)?.setOnLoadMore {
            mViewModel?.loadMoreCouponsByStatus(this.hashCode().toString(), status ?: 1)
        }

        mViewModel?.observe(this.hashCode().toString(), viewLifecycleOwner, object :
            Observer<Flavor.Collection<CouponBean>> {
            override fun onStateChanged(
                state: State,
                data: Flavor.Collection<CouponBean>?,
                throwable: Throwable?
            ) {
                // Requesting shows the progress indicator, Loading an inline loader offset by 50
                // dp, Refreshing the swipe spinner; any other state counts as finished and clears
                // indicators.
                if (state == State.Requesting) {
                    this@CouponFragment.showProgress()
                } else if (state == State.Loading) {
                    this@CouponFragment.showLoading(dpToPx(50))
                } else if(state == State.Refreshing) {
                    (requireView().findViewById(R.id.srlController) as? SKLSwipeRefreshLayout)?.isRefreshing = true
                } else {
                    removeIndicator()
                    this@CouponFragment.hideProgress()
                    // A finished state without data is shown as an error in the list.
                    if (data == null) {
                        (requireView().findViewById(R.id.rvContent) as? IndicatorRecyclerView)?.withError()
                    } else {
                        bindData(data.list)
                        // The load-more footer is set only for a non-empty page, enabled when
                        // hasMore() is true.
                        if (data.list.isNotEmpty())
                            (requireView().findViewById(R.id.rvContent) as? IndicatorRecyclerView)?.withLoadMore(
                                data.hasMore()
                            )
                        // bindData has already shown the plain empty layout; this shows it again
                        // with a binder that fills in status-specific text.
                        if (data.list.isEmpty()){
                            (requireView().findViewById(R.id.rvContent) as? IndicatorRecyclerView)?.withAnyEmpty(
                                R.layout.item_coupon_empty
                            ){ bind ->
                                if(bind is ItemCouponEmptyBinding){
                                    // The guide text appears only on the unused-coupon list, where
                                    // redemption is possible.
                                    bind.tvCouponGuide.visibility = if(status == 1)
                                        View.VISIBLE
                                    else View.GONE
                                    when(status){
                                        1 -> {
                                            bind.tvCouponIndicator.setText(getString(R.string.coupon_empty))
                                        }
                                        2 -> {
                                            bind.tvCouponIndicator.setText(getString(R.string.coupon_already_empty))
                                        }
                                        3 -> {
                                            bind.tvCouponIndicator.setText(getString(R.string.coupon_invalid_empty))
                                        }
                                    }
                                }}
                        }
                    }
                }
            }
        })

        (requireView().findViewById(R.id.exChange) as SKLTextView).throttleClick {
            // The EditText itself is passed in; on success the field is cleared and
            // MESSAGE_UPDATE_COUPON is sent so other listeners can reload.
            mViewModel?.exchangeCoupon((requireView().findViewById(R.id.etCoupon) as EditText), {
                showToast(getString(R.string.coupon_exchange_success))
                (requireView().findViewById(R.id.etCoupon) as EditText).setText("")
                sendMessage("MESSAGE_UPDATE_COUPON","")
            }, {
                showToast(getString(R.string.coupon_exchange_failed))
            })
        }

    }

    internal fun bindData(list: List<CouponBean>) {
        // An empty list only shows the empty layout and leaves the adapter's existing rows
        // untouched.
        if(list.isEmpty())
            (requireView().findViewById(R.id.rvContent) as? IndicatorRecyclerView)?.withAnyEmpty(R.layout.item_coupon_empty)
        else
        mAdapter.onBind {
            bindData(
                R.layout.item_coupon, null, { bind, position, bean ->
                    if (bind is ItemCouponBinding) {
                        bind.coupon = bean
                        // Rows of invalid coupons (status 3) are not clickable as a whole, but
                        // their detail label below still opens the same detail screen.
                        if(status != 3) {
                            bind.root.throttleClick {
                                CouponDetailFragment().also { detailFragment ->
                                    detailFragment.arguments = Bundle().apply {
                                        // The detail screen receives the coupon as a Parcelable
                                        // under ARGUMENT_COUPON.
                                        putParcelable("ARGUMENT_COUPON", bean)
                                    }
                                }.let { start(it) }
                            }
                        }
                        bind.tvDetail.throttleClick {
                            CouponDetailFragment().also { detailFragment ->
                                detailFragment.arguments = Bundle().apply {
                                    putParcelable("ARGUMENT_COUPON", bean)
                                }
                            }.let { start(it) }
                        }
                    }
                },
                *list.toTypedArray()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads when returning from the detail screen.
        mViewModel?.fetchCouponsByStatus(this.hashCode().toString(), status ?: 1)
    }

    /**
     * Stops the swipe spinner and the inline loader; the progress indicator is hidden separately
     * by the caller.
     */
    internal fun removeIndicator() {
        (requireView().findViewById(R.id.srlController) as? SKLSwipeRefreshLayout)?.isRefreshing = false
        hideLoading()
    }

}
