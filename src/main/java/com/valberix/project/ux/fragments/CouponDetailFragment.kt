/*
 * Shows a coupon's detail page: the CouponBean passed under ARGUMENT_COUPON is bound into the
 * layout, and a rule list parsed from the asset coupon_rule.json fills the RecyclerView. A usage
 * note for the coupon's type is also loaded through CouponViewModel. initView must run first,
 * because it creates the view model, sets couponBean and registers the observer. onResume then
 * requests the rule for that type. A Success state under ACTION_DETAIL_COUPONS_RULE writes the
 * result into the binding's rule variable, and other states change nothing.
 */
package com.valberix.project.ux.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.app.fragmentation.start
import com.sj.arch.gson.JsonUtils
import com.sj.arch.redux.Observer
import com.sj.arch.redux.State
import com.valberix.project.R
import com.valberix.project.backend.beans.CouponBean
import com.valberix.project.backend.beans.CouponUseBean
import com.valberix.project.backend.beans.Rule
import com.valberix.project.backend.beans.RuleBean
import com.valberix.project.databinding.FragmentCouponDetailBinding
import com.valberix.project.databinding.ItemCouponRuleBinding
import com.valberix.project.vm.CouponViewModel
import com.valberix.project.ux.extensions.throttleClick
import kotlinx.android.synthetic.main.fragment_coupon_detail.*
import kotlinx.android.synthetic.main.item_coupon.*

/**
 * 优惠券的使用范围介绍
 */
class CouponDetailFragment : RecyclerViewFragment() {

    private var type = 1

    // Created with the fragment and handed to the base class through getAdapter; rows are filled
    // later by bindRuleData.
    private val mAdapter = createDataBingAdapter()

    private var couponBean: CouponBean? = null

    private var mViewModel: CouponViewModel? = null

    private var mDataBinding: FragmentCouponDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun getRecyclerView(): RecyclerView? {
        return rv_rules
    }

    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        return mAdapter
    }

    override fun onResume() {
        super.onResume()
        // This runs after onViewCreated has set couponBean; the usage note is the one of the
        // coupon's type. It runs on every resume, so the rule is fetched again each time the page
        // returns to the foreground.
        mViewModel?.getCouponUseRule(couponBean?.getType()!!)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mViewModel = ViewModelProviders.of(this).get("${hashCode()}", CouponViewModel::class.java)
        // A missing argument falls back to an empty CouponBean, so the binding and the later
        // getType call still get an object.
        couponBean = arguments?.getParcelable("ARGUMENT_COUPON") ?: CouponBean()
        tvTitle.text = resources.getString(R.string.coupon_title)
        tvRight.text = resources.getString(R.string.coupon_rule_show)
        // Safe cast: if the binding is of another type, mDataBinding stays null and both the
        // coupon and rule assignments are skipped.
        mDataBinding = getViewDataBinding() as? FragmentCouponDetailBinding
        mDataBinding?.coupon = couponBean

        // Reads the whole asset into one string on the calling thread; use closes the reader even
        // if reading throws.
        val text = context!!.assets.open("coupon_rule.json").bufferedReader().use { it.readText() }
        val data = JsonUtils.fromAssetJson(text, RuleBean::class.java)
        // A failed parse or an empty rule list shows the list's error state instead of an empty
        // list.
        if (data != null && data.rules.isNotEmpty()) {
            bindRuleData(data.rules)
        } else {
            rv_rules.withError()
        }

        ivLeft.throttleClick {
            finish()
        }

        tvRight.throttleClick {
            // Pushes the rule page on top of this one.
            start(RuleShowFragment())
        }

        tvDetail.text = ""
        // Scoped to the view's lifecycle owner rather than the fragment's own.
        mViewModel?.observe("ACTION_DETAIL_COUPONS_RULE", viewLifecycleOwner, object : Observer<CouponUseBean> {
            override fun onStateChanged(state: State, data: CouponUseBean?, throwable: Throwable?) {
                // Loading and error states are ignored, so a failed request leaves any earlier
                // rule on screen.
                if (state == State.Success) {
                    mDataBinding?.rule = data
                }
            }
        })
    }

    private fun bindRuleData(data: List<Rule>) {
        mAdapter.onBind {
            // The list is spread into the vararg items; a row receives its Rule only when its
            // binding is an ItemCouponRuleBinding.
            this.bindData(
                R.layout.item_coupon_rule,
                items = *data.toTypedArray(),
                onBind = { binding, _, item ->
                    if (binding is ItemCouponRuleBinding) {
                        binding.couponRule = item
                    }
                }
            )
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_coupon_detail
    }
}
