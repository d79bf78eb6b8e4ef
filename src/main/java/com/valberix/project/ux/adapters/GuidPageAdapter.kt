package com.valberix.project.ux.adapters

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.valberix.project.R
import com.valberix.project.ux.extensions.getColor

/**
 * The welcome guide: three full-screen pages, the last of which shows WelcomeActivity's
 * "立即体验" button. Each page is a plain placeholder picture of its own colour.
 */
class GuidPageAdapter : PagerAdapter() {

    private val mPages = intArrayOf(R.color.primaryRed, R.color.colorChSelect, R.color.primaryBlue)

    override fun getCount(): Int = mPages.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = ImageView(container.context)
        page.scaleType = ImageView.ScaleType.CENTER_CROP
        page.setImageDrawable(ColorDrawable(getColor(mPages[position])))
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
