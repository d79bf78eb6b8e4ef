/*
 * Shows an InfinitePageAdapter in a ViewPager whose height follows its width, starting near the
 * middle of the adapter's page range. When the ip_auto_scroll attribute is on, it steps forward on
 * a timer. The timer runs while the view is attached and no finger is down: touch down or move
 * stops it, while up, cancel and attaching restart it. Setting an adapter stops the timer,
 * repositions the pager and restarts the timer. Touch interception keeps horizontal drags from
 * parents and hands vertical ones back.
 */
package com.valberix.project.ux.components.viewflow

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.sj.arch.app.UIScope.getDisplayWidth
import com.sj.arch.coroutines.TimerScheduler
import com.valberix.project.R

import kotlin.math.abs
import kotlin.math.roundToInt

const val INTERVAL = 3000

class InfiniteViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var mCurrentPage = 0

    private var mDownX = 0f

    private var mDownY = 0f

    /**
     * 宽高比例
     */
    private var mAspectRatio = 1.0f

    /**
     * 自动滚动间隔时间 ms
     */
    private var mInterval = INTERVAL

    /**
     * 定时切换图片
     */
    private val mAutoScrollHandler: TimerScheduler = TimerScheduler()

    /**
     * 是否允许自动滚动
     */
    private var mAutoScroll = false

    init {
        overScrollMode = OVER_SCROLL_NEVER    // 禁用过滚效果

        // Reads the aspect ratio, interval and auto-scroll switch from XML, and the TypedArray is
        // recycled once all three are read.
        context.theme.obtainStyledAttributes(attrs, R.styleable.InfiniteViewPager, 0, 0)
            .apply {
                mAspectRatio = getFloat(R.styleable.InfiniteViewPager_ip_h_ratio, 1f)
                mInterval = getInt(R.styleable.InfiniteViewPager_ip_interval, INTERVAL)
                mAutoScroll = getBoolean(R.styleable.InfiniteViewPager_ip_auto_scroll, false)
                recycle()
            }

        offscreenPageLimit = 2
        hackScrollDuration()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // Height is taken from the width spec, not the height spec: a 1080 px width and
        // mAspectRatio 0.5 measure as exactly 540 px.
        val height = (View.MeasureSpec.getSize(widthMeasureSpec) * mAspectRatio).roundToInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // A null adapter fails this check too, so clearing the adapter throws.
        if (adapter !is InfinitePageAdapter<*>) {
            throw Throwable("The Adapter of InfiniteViewPager must be InfinitePageAdapter<*>")
        }
        super.setAdapter(adapter)
        resetPosition()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                // Claims the gesture from ancestors at once; the MOVE branch gives it back when
                // the finger travels more vertically than horizontally, so an enclosing vertical
                // scroller still gets its drags.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.y - mDownY) > abs(ev.x - mDownX)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Compares the raw action, so any event other than UP or CANCEL, a null one included,
        // pauses auto-scroll.
        if (ev?.action == MotionEvent.ACTION_CANCEL || ev?.action == MotionEvent.ACTION_UP) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
        return super.onTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    /**
     * 启动自动滚动
     */
    private fun startAutoScroll() {
        executeAutoScroll()
    }

    /**
     * 停止自动滚动
     */
    private fun stopAutoScroll() {
        mAutoScrollHandler.stop()
    }

    /**
     * 设置左右页的 page
     *
     * @param  ratio 留下的范围
     */
    fun setSpace(ratio: Float) {
        // A negative margin overlaps neighbouring pages so their edges show; ratio 0.1 on a 1080
        // px display gives a margin of -108.
        setPageMargin(-(context.getDisplayWidth() * ratio).toInt())
    }

    private fun resetPosition() {
        stopAutoScroll()
        (adapter as? InfinitePageAdapter<*>)?.apply {
            if (dataSourceSize > 0) {
                // Only the first reset computes a start page; a later adapter reuses the last
                // stored index.
                if (mCurrentPage == 0) {
                    // Starting mid-range, on a multiple of the size, leaves room to swipe left and
                    // still shows the first item. Example: 5 items start at page 5000, 12 at 4992.
                    mCurrentPage = count / 2 / dataSourceSize * dataSourceSize
                }
                setCurrentItem(mCurrentPage, false)
            }
        }
        startAutoScroll()
    }

    private fun executeAutoScroll() {
        // When auto-scroll is off nothing is scheduled, so starting does nothing.
        if (mAutoScroll) {
            mAutoScrollHandler.start({
                val itemNum = (adapter as? InfinitePageAdapter<*>)?.dataSourceSize ?: 0
                val pagerCount = adapter?.count ?: 0
                if (itemNum > 1 && pagerCount > 1) {
                    // Resyncs from currentItem because a swipe may have moved the pager since the
                    // last step.
                    mCurrentPage = currentItem
                    // At the last page, 9999 of 10000, it jumps without animation to page 0, which
                    // maps to item 0.
                    if (mCurrentPage >= pagerCount - 1) {
                        mCurrentPage = 0
                        setCurrentItem(mCurrentPage, false)
                    } else {
                        setCurrentItem(++mCurrentPage, true)
                    }
                }
            }, mInterval.toLong())
        }
    }

    private fun hackScrollDuration() {
        try {
            // Replaces ViewPager's private mScroller with a ViewPagerScroller that uses a
            // decelerating curve; if reflection fails, the default scroller stays.
            ViewPager::class.java.getDeclaredField("mScroller").apply {
                isAccessible = true
                set(this@InfiniteViewPager, ViewPagerScroller(context, DecelerateInterpolator()))
            }
        } catch (ignored: Exception) {
        }
    }
}
