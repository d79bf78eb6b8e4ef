/*
 * Builds one CouponFragment per CouponBundleBean, with the bean's mTab as the title and a status
 * argument derived from the tab position.
 */
package com.valberix.project.ux.adapters

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.valberix.project.profile.order.CouponBundleBean
import com.valberix.project.ux.fragments.CouponFragment

class CouponsPageAdapter(fm: FragmentManager, tabs: List<CouponBundleBean>)
    : FragmentsPageAdapter<CouponFragment, CouponBundleBean>(fm, tabs) {
    override fun getTitle(data: CouponBundleBean): String {
        return data.mTab
    }

    override fun onCreateFragment(position: Int, data: CouponBundleBean): CouponFragment {
        return CouponFragment().apply {
            arguments = Bundle().apply {
                // The status is the position plus one, not a field of the bean, so the first tab
                // gets 1 and the third gets 3.
                putInt("ARGUMENT_STATUS", position + 1)
            }
        }
    }

}
