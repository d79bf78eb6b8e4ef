/*
 * A PagerAdapter that shows one RecyclerView per AddressTab, listing that tab's addresses, and
 * reports a tapped row to the IAddressManager as a (page index, row position) pair. Page views are
 * built lazily on first instantiateItem and cached by position in a SparseArray. destroyItem
 * leaves them in place, so each page's list is created once and reused for the adapter's lifetime.
 * A tab's title is the name of its selected address, with a fixed placeholder when none is set.
 */
package com.valberix.project.ux.adapters

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.valberix.project.R
import com.valberix.project.databinding.ItemAddressPickerBinding
import com.valberix.project.profile.address.AddressData
import com.valberix.project.profile.address.AddressTab
import com.valberix.project.profile.address.IAddressManager
import com.valberix.project.ux.extensions.throttleClick

/**
 * 地址Tab页面的PagerAdapter
 */
class AddressPageAdapter(private var mAddressDataManager: IAddressManager,
                         vararg addressTabs: AddressTab) : PagerAdapter() {

    private val mAddressTabs = addressTabs

    /**
     * Entries are only added, never removed, so a page's list keeps the addresses it was bound
     * with when first created.
     */
    private val mAddressViewArray = SparseArray<RecyclerView>()

    override fun getCount(): Int {
        return mAddressTabs.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getPageTitle(position: Int): CharSequence {
        val addressTab = mAddressTabs[position]
        // A null addressData falls back to the placeholder title.
        return addressTab.addressData?.name ?: "请选择"
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return initAddressRecycleView(container, position)
    }

    /**
     * The page stays attached and cached, so a later instantiateItem for this position returns the
     * same view, which isViewFromObject matches by equality.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // DO Nothing
    }

    private fun initAddressRecycleView(container: ViewGroup, position: Int): RecyclerView {
        var addressRecyclerView = mAddressViewArray[position]
        if (addressRecyclerView == null) {

            addressRecyclerView = RecyclerView(container.context)
            addressRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            addressRecyclerView.layoutManager = LinearLayoutManager(container.context)
            // The view is added to the container only on first creation; later calls return the
            // cached view, which is still attached because destroyItem never removes it.
            container.addView(addressRecyclerView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT))
            // The adapter and data are bound before caching, so a cached view is always fully set
            // up.
            initAddressView(addressRecyclerView, position)
            mAddressViewArray.put(position, addressRecyclerView)
        }
        return addressRecyclerView
    }

    private fun initAddressView(addressRecyclerView: RecyclerView, pageIndex: Int) {
        val bindDataAdapter = createDataBingAdapter()
        addressRecyclerView.adapter = bindDataAdapter
        bindDataAdapter.onBind {
            val onBind = { binding: ViewDataBinding, position: Int, addressData: AddressData ->
                if (binding is ItemAddressPickerBinding) {
                    binding.addressData = addressData
                }
                binding.root.throttleClick {
                    // pageIndex comes from the enclosing call and position from the bound row, so
                    // tapping the third row of the second tab calls pickAddress(1, 2).
                    mAddressDataManager.pickAddress(pageIndex, position)
                }
                Unit
            }
            // The tab's address list is copied to an array and spread into the varargs at this
            // moment, so later changes to that list do not reach this page.
            bindData(
                    R.layout.item_address_picker,
                    null,
                    onBind,
                    *mAddressTabs[pageIndex].addresses.toTypedArray()
            )
        }
    }

}
