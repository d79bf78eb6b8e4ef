/*
 * Loads the coupon rules from the bundled asset coupon_rule.json and shows them as a scrolling
 * list under a fixed title, with a back button that closes the screen. The JSON is parsed in
 * onCreate, so ruleBean is ready when onViewCreated calls initView. initView either fills the
 * shared adapter with one row per rule or puts the list into its error state when there are no
 * rules.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.RecyclerViewFragment
import com.sj.arch.app.fragmentation.finish
import com.sj.arch.gson.JsonUtils
import com.valberix.project.R
import com.valberix.project.backend.beans.Rule
import com.valberix.project.backend.beans.RuleBean
import com.valberix.project.databinding.ItemCouponRuleBinding
import com.valberix.project.ux.components.IndicatorRecyclerView
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.throttleClick

class RuleShowFragment : RecyclerViewFragment() {

    /**
     * A single adapter for the fragment's whole life, handed to the base class through getAdapter;
     * it gets rows only in bindRuleData.
     */
    private val mAdapter = createDataBingAdapter()
    /**
     * Set in onCreate and dereferenced with !! in initView, so parsing must yield a non-null bean
     * before the view is built.
     */
    private var ruleBean: RuleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context!! relies on onCreate running while attached; use closes the reader even if
        // reading throws.
        val ruleJson = context!!.assets.open("coupon_rule.json")
            .bufferedReader().use { it.readText() }
        ruleBean = JsonUtils.fromAssetJson(ruleJson, RuleBean::class.java)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_rule_show
    }

    override fun getRecyclerView(): RecyclerView {
        // requireView throws unless the view exists, so this is only valid between onViewCreated
        // and view destruction.
        return requireView().findViewById<IndicatorRecyclerView>(R.id.rv_rules)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        return mAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        //title
        val title : SKLTextView = requireView().findViewById(R.id.tvTitle)
        title.text = resources.getString(R.string.coupon_rule_show)

        // An empty rules list shows the list's error state instead of binding rows.
        ruleBean!!.let {
            if (it.rules.isNotEmpty()) {
                bindRuleData(it.rules)
            } else {
                //error
                requireView().findViewById<IndicatorRecyclerView>(R.id.rv_rules).withError()
            }
        }

        //back
        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick {
            finish()
        }
    }

    private fun bindRuleData(data: List<Rule>) {
        mAdapter onBind {
            // Rows appear in the order of the rules list parsed from the JSON.
            bindData(
                R.layout.item_coupon_rule,
                onBind = { viewDataBinding, _, rule: Rule ->
                    // only item bindings of the coupon rule layout carry a rule
                    if (viewDataBinding is ItemCouponRuleBinding) {
                        viewDataBinding.couponRule = rule
                    }
                },
                items = *data.toTypedArray()
            )
        }
    }

}
