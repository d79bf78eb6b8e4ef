/*
 * Supplies advertisement pages to an InfinitePageAdapter: each page inflates item_advertise, loads
 * the ad image through FrescoLoader when one is set, and forwards taps to an optional callback
 * with the clicked AdvertiseBean.
 */
package com.valberix.project.ux.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import com.sj.arch.app.UIScope
import com.valberix.project.R
import com.valberix.project.backend.beans.AdvertiseBean
import com.valberix.project.media.image.FrescoLoader
import com.valberix.project.ux.components.viewflow.InfinitePageAdapter
import com.valberix.project.ux.extensions.throttleClick

class AdvertisePageAdapter(
        dataSource: List<AdvertiseBean>,
        onItemClick: ((AdvertiseBean) -> Unit)? = null
) : InfinitePageAdapter<AdvertiseBean>(dataSource) {

    private val mOnItemClick = onItemClick

    init {
        setMultiScreen(0.92f)
        setWHRatio(0.4f)
    }

    override fun onCreateView(container: ViewGroup): View {
        return UIScope.inflate(container.context, R.layout.item_advertise, container)
    }

    override fun onBindView(convertView: View, position: Int) {
        // position is used as a direct index into mDataSource.
        val advertise = mDataSource[position]
        // A null or empty img skips loading entirely.
        if (!TextUtils.isEmpty(advertise.img)) {
            FrescoLoader.load(convertView.findViewById<SimpleDraweeView>(R.id.sdAdvertise), advertise.img)
        }
        // With no callback supplied, taps do nothing.
        convertView.throttleClick { mOnItemClick?.invoke(advertise) }
    }


}
