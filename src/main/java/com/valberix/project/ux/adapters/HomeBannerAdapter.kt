/*
 * Supplies home banner pages to an InfinitePageAdapter, inflating item_home_advertise for each
 * page. It loads the banner image through FrescoLoader when one is set and passes taps to an
 * optional callback. Unlike AdvertisePageAdapter, it does not call setMultiScreen or setWHRatio.
 */
package com.valberix.project.ux.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.sj.arch.app.UIScope
import com.valberix.project.R
import com.valberix.project.backend.beans.HomeBanner
import com.valberix.project.media.image.FrescoLoader
import com.valberix.project.ux.components.viewflow.InfinitePageAdapter
import com.valberix.project.ux.extensions.throttleClick

class HomeBannerAdapter(dataSource: List<HomeBanner>, onItemClick: ((HomeBanner) -> Unit)? = null)
    : InfinitePageAdapter<HomeBanner>(dataSource) {
    private val mOnItemClick = onItemClick

    override fun onCreateView(container: ViewGroup): View {
        return UIScope.inflate(container.context, R.layout.item_home_advertise, container)
    }

    override fun onBindView(convertView: View, position: Int) {
        val info = mDataSource[position]
        // A null or empty img leaves the image view without a load request.
        if (!TextUtils.isEmpty(info.img)) {
            FrescoLoader.load(convertView.findViewById<SimpleDraweeView>(R.id.sdAdvertise), info.img)
        }
        // The clicked HomeBanner is captured at bind time, and a null callback makes the tap do
        // nothing.
        convertView.throttleClick { mOnItemClick?.invoke(info) }
    }
}
