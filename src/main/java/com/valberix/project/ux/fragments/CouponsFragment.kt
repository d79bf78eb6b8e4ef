/*
 * Shows the user's coupons in tabs by status and keeps them current. On view creation it labels
 * the header and observes the "ACTION_USER_COUPONS" stream of a CouponViewModel.
 * onBeginViewTransactions then asks that model to fetch. Each non-loading result is split by
 * status and handed to a new pager adapter. An event-bus "MESSAGE_UPDATE_COUPON" message triggers
 * a refresh through the same model and observer.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.sj.arch.app.MessageEvent
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.beans.CouponBean
import com.valberix.project.profile.UserConfig
import com.valberix.project.ux.adapters.CouponsPageAdapter
import com.valberix.project.ux.components.SKLTabLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick
import com.valberix.project.ux.indicator.hideLoading
import com.valberix.project.ux.indicator.showLoading
import com.valberix.project.vm.CouponViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CouponsFragment : FragmentBase() {
    override fun getLayoutRes(): Int = R.layout.fragment_coupons
    override fun withEventBus(): Boolean = true
    private var mViewModel: CouponViewModel? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when (event.key) {
            "MESSAGE_UPDATE_COUPON" -> mViewModel?.refreshAllCoupons()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SKLTextView>(R.id.tvTitle).setText(getString(R.string.coupon_title))
        requireView().findViewById<TextView>(R.id.tvRight).setText(getString(R.string.coupon_rule_show))

        // The model is stored under a key built from this instance's hash code, so another
        // instance gets its own model.
        mViewModel = ViewModelProviders.of(this).get(hashCode().toString(), CouponViewModel::class.java)
        mViewModel?.apply {
            // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed,
            // so requireView in bindData runs only while a view exists.
            observe("ACTION_USER_COUPONS", viewLifecycleOwner, object : Observer<List<CouponBean>> {
                override fun onStateChanged(state: State, data: List<CouponBean>?, throwable: Throwable?) {
                    if (state == State.Loading) {
                        showLoading(this@CouponsFragment, 50.dpToPx())
                    } else {
                        hideLoading()
                        // Any non-loading state hides the indicator; null data becomes an empty
                        // list, so the tabs still render empty.
                        if (data == null) bindData(mutableListOf())
                        else bindData(data)
                    }
                }
            })
        }
    }

    override fun onBeginViewTransactions() {
        super.onBeginViewTransactions()
        mViewModel?.fetchAllCoupons()
    }

    private fun bindData(dataSource: List<CouponBean>) {
        // For statuses 1, 1, 2, 3, 4 the arrays hold two, one and one coupons; the status-4 coupon
        // appears in no tab.
        val notUsed = dataSource.filter { it.status == 1 }.toTypedArray()
        val used = dataSource.filter { it.status == 2 }.toTypedArray()
        val expired = dataSource.filter { it.status == 3 }.toTypedArray()

        requireView().findViewById<ViewPager>(R.id.vpCoupons).apply {
            // A fresh adapter on every bind replaces all pages, so a refresh rebuilds the tabs.
            adapter = CouponsPageAdapter(childFragmentManager, UserConfig.instance.getCouponTabs(notUsed, used, expired))
        }
        // The tab layout is relinked after each adapter swap to match the new pages.
        requireView().findViewById<SKLTabLayout>(R.id.tbCoupons).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpCoupons))

        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick { finish() }
        requireView().findViewById<TextView>(R.id.tvRight).throttleClick { start(RuleShowFragment()) }
    }

}
