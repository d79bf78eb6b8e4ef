/*
 * Shows the user's orders as tabs: a ViewPager fed by OrdersPageAdapter with the tab list from
 * UserConfig, a tab strip linked to that pager, and a back button. onCreate reads the requested
 * order status from the arguments, and initView uses it to choose which page opens first.
 */
package com.valberix.project.ux.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.sj.arch.app.fragmentation.FragmentBase
import com.sj.arch.app.fragmentation.finish
import com.valberix.project.R
import com.valberix.project.profile.UserConfig
import com.valberix.project.ux.adapters.OrdersPageAdapter
import com.valberix.project.ux.components.SKLTabLayout
import com.valberix.project.ux.components.SKLTextView
import com.valberix.project.ux.extensions.throttleClick

class OrdersFragment : FragmentBase() {
    private var orderStatus = 0
    override fun getLayoutRes(): Int {
        return R.layout.fragment_orders
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when there are no arguments, and getInt also gives 0 for a missing key,
        // so both cases open page 0.
        orderStatus = this@OrdersFragment.arguments?.getInt("ARGUMENT_ORDER_STATUS") ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

    }

    private fun initView() {
        requireView().findViewById<SKLTextView>(R.id.tvTitle).text =
            getString(R.string.order_title)

        requireView().findViewById<ImageView>(R.id.ivLeft).throttleClick(action = {
            this@OrdersFragment.finish()
        })
        val orderTabs = UserConfig.getInstance().orderTabs
        // Uses childFragmentManager, so the page fragments belong to this fragment rather than to
        // the activity.
        requireView().findViewById<ViewPager>(R.id.vpOrders).adapter =
            OrdersPageAdapter(childFragmentManager, orderTabs)
        requireView().findViewById<SKLTabLayout>(R.id.tbOrders)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpOrders))
        // Open the tab that matches the requested order status
        when (orderStatus) {
            // Status values map to page indexes like this: 1 opens page 2, 2 opens page 1 and 4
            // opens page 3. Every other value, such as 0 or 3, opens page 0.
            1 -> {
                requireView().findViewById<ViewPager>(R.id.vpOrders).currentItem = 2
            }
            2 -> {
                requireView().findViewById<ViewPager>(R.id.vpOrders).currentItem = 1
            }
            4 -> {
                requireView().findViewById<ViewPager>(R.id.vpOrders).currentItem = 3
            }
            else -> {
                requireView().findViewById<ViewPager>(R.id.vpOrders).currentItem = 0
            }
        }
    }
}
