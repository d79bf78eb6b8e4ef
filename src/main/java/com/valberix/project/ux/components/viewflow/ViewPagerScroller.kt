package com.valberix.project.ux.components.viewflow

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Page changes of a ViewPager run this long (ms), whatever duration the pager asks for.
 */
private const val SCROLL_DURATION = 800

/**
 * The scroller InfiniteViewPager puts into ViewPager in place of its own, so that every page
 * change (auto-scroll included) glides at one slow pace.
 */
class ViewPagerScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, SCROLL_DURATION)
    }
}
