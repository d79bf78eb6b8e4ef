/*
 * Builds one OrderFragment per OrderTab, titled with the tab's name, and passes the tab's order
 * status to the fragment as an argument.
 */
package com.valberix.project.ux.adapters

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.valberix.project.profile.order.OrderTab
import com.valberix.project.ux.fragments.OrderFragment

class OrdersPageAdapter(fm: FragmentManager, tabs: List<OrderTab>)
    : FragmentsPageAdapter<OrderFragment, OrderTab>(fm, tabs) {
    override fun getTitle(data: OrderTab): String {
        return data.name
    }

    override fun onCreateFragment(position: Int, data: OrderTab): OrderFragment {
        return OrderFragment().apply {
            arguments = Bundle().apply {
                // The status comes from the tab data rather than the position, so tab order does
                // not change which status each fragment receives.
                putInt("ARGUMENT_ORDER_STATUS", data.status)
            }
        }
    }

}
