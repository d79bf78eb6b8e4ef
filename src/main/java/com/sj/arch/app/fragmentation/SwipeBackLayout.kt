/*
 * Hosts one content view in a FrameLayout and lets the user drag it sideways off the screen from
 * the left or right edge, using ViewDragHelper. Touch events go to the helper. Its callback clamps
 * the drag, records the offset and swipe percent, and on release settles the view either back at 0
 * or just past the far side. computeScroll advances that settle each frame, derives the scrim
 * opacity from the percent, and reports parallax offsets and the outcome to OnSwipeBackListener.
 * The content must be set through addContentView for layout and percent tracking to follow the
 * drag.
 */
package com.sj.arch.app.fragmentation

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.IntDef
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 侧滑返回辅助布局
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var mDragHelper: ViewDragHelper
    /**
     * Fraction of the content width dragged, 0 to 1; e.g. left 540 on a 1080-wide view gives 0.5.
     */
    private var mScrollPercent = 0f
    private var mContentView: View? = null
    /**
     * Offset applied in onLayout, so a relayout keeps the dragged position instead of snapping
     * back to 0.
     */
    private var mContentLeft = 0
    private var mContentTop = 0
    /**
     * True only while onLayout runs, so requestLayout calls made during it are dropped.
     */
    private var mInLayout = false
    private var mEdgeFlag = 0
    /**
     * EDGE_LEFT or EDGE_RIGHT for the current gesture; it picks the clamp range, the release
     * target and the scrim clip.
     */
    private var mCurrentSwipeOrientation = 0
    /**
     * Recomputed as 1 minus the percent in computeScroll; scales both the scrim alpha and the
     * parallax offset.
     */
    private var mScrimOpacity = 0f
    /**
     * Set on capture and cleared once the drag state leaves STATE_DRAGGING; while it is set,
     * computeScroll reports no outcome.
     */
    private var mViewCaptured = false
    /**
     * Never reset, so onViewScrollFinished(true) is sent at most once per layout instance.
     */
    private var mDestroyCalled = false
    /**
     * Must lie strictly between 0 and 1; a release with zero velocity finishes only above this
     * percent.
     */
    private var mScrollFinishThreshold: Float
    /**
     * Multiplier for the offset sent to onViewDragOffsetChanged.
     */
    private var mParallaxOffset: Float

    interface OnSwipeBackListener {
        fun onViewCaptured()
        fun onViewScrollFinished(swipeBack: Boolean)
        fun onViewDragOffsetChanged(offset: Int)
    }

    /**
     * Receives capture, per-frame offset and outcome events; every call is skipped while it is
     * null.
     */
    var onSwipeBackListener: OnSwipeBackListener? = null

    @IntDef(EDGE_LEFT, EDGE_RIGHT, EDGE_ALL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class EdgeOrientation

    enum class EdgeLevel {
        MAX, MIN, MED
    }

    /**
     * Must create the helper before setEdgeOrientation, which uses it; the later init block then
     * sets the threshold and parallax defaults.
     */
    init {
        mDragHelper = ViewDragHelper.create(this, ViewDragCallback())
        setEdgeOrientation(EDGE_LEFT)
    }

    fun setScrollThresHold(threshold: Float) {
        // Both 0 and 1 are rejected along with anything outside them, so 0.4 passes and 1.0 throws
        // IllegalArgumentException.
        require(!(threshold >= 1.0f || threshold <= 0)) { "Threshold value should be between 0 and 1.0" }
        mScrollFinishThreshold = threshold
    }

    fun setParallaxOffset(offset: Float) {
        mParallaxOffset = offset
    }

    /**
     * The stored flag gates capture in tryCaptureView, and the helper tracks the same edges.
     */
    fun setEdgeOrientation(@EdgeOrientation orientation: Int) {
        mEdgeFlag = orientation
        mDragHelper.setEdgeTrackingEnabled(orientation)
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val drawContent = child === mContentView
        val ret = super.drawChild(canvas, child, drawingTime)
        if (drawContent && mScrimOpacity > 0) {
            // The scrim is painted after the child only while the view is dragging or settling;
            // once idle the content is drawn alone.
            val isDrawView = mDragHelper.viewDragState != ViewDragHelper.STATE_IDLE
            if (isDrawView) {
                drawScrim(canvas, child)
            }
        }
        return ret
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mInLayout = true
        // Only the content view is positioned here; the superclass layout is not called.
        mContentView?.let {
            it.layout(
                mContentLeft, mContentTop, mContentLeft + it.measuredWidth,
                mContentTop + it.measuredHeight
            )
        }
        mInLayout = false
    }

    override fun requestLayout() {
        if (!mInLayout) {
            super.requestLayout()
        }
    }

    override fun computeScroll() {
        // Example: percent 0.25 gives opacity 0.75.
        mScrimOpacity = 1 - mScrollPercent
        // continueSettling returns true while the settle is still running, so another frame is
        // posted only then.
        val finished = mDragHelper.continueSettling(true)
        if (mScrimOpacity >= 0 && finished) ViewCompat.postInvalidateOnAnimation(this)
        mDragHelper.capturedView?.let {
            // Example: width 1080, left 540, percent and opacity 0.5, parallax 0.33 gives (540 -
            // 1080) * 0.33 * 0.5 = -89.1, sent as -89.
            if (mScrollPercent > 0 && mScrollPercent < 1.0f) {
                onSwipeBackListener?.onViewDragOffsetChanged(
                    ((it.left - width) * mParallaxOffset * mScrimOpacity).toInt()
                )
            }
        }
        val viewDragLeft = mDragHelper.capturedView?.left ?: width
        // The outcome is reported only after the finger leaves, during settling or when idle.
        if (!mViewCaptured) {
            // Fully off screen: reported once, with true.
            if (mScrollPercent >= 1.0f && !mDestroyCalled) {
                mDestroyCalled = true
                onSwipeBackListener?.onViewScrollFinished(mDestroyCalled)
            }
            // Back at rest: false is sent on every pass while the percent is 0 and nothing is
            // captured.
            if (mScrollPercent <= 0f) {
                onSwipeBackListener?.onViewScrollFinished(false)
            }
        }
    }

    /**
     * 添加并设置内容视图
     */
    fun addContentView(view: View) {
        // Added as an ordinary child first, then remembered as the view that onLayout and
        // drawChild treat as the draggable content.
        addView(view)
        setContentView(view)
    }

    /**
     * 设置可拖拽背景的屏幕边界
     */
    fun setEdgeLevel(edgeLevel: EdgeLevel) {
        // Passing -1 makes validateEdgeLevel take the preset branch.
        validateEdgeLevel(-1, edgeLevel)
    }

    /**
     * 设置可拖拽背景的屏幕边界
     */
    fun setEdgeLevel(widthPixel: Int) {
        // A negative width does nothing, because no preset is passed.
        validateEdgeLevel(widthPixel, null)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return mDragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always consumes the event, so the helper keeps receiving the rest of the gesture.
        mDragHelper.processTouchEvent(event)
        return true
    }

    private fun validateEdgeLevel(widthPixel: Int, edgeLevel: EdgeLevel?) {
        try {
            val metrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            // Sets ViewDragHelper's private mEdgeSize through reflection. If the field is missing
            // or inaccessible, the stack trace is printed and the edge size stays as it was.
            val mEdgeSize = mDragHelper.javaClass.getDeclaredField("mEdgeSize")
            mEdgeSize.isAccessible = true
            if (widthPixel >= 0) mEdgeSize.setInt(mDragHelper, widthPixel) else if (edgeLevel != null) {
                when (edgeLevel) {
                    // MAX makes the whole screen width count as edge and MED half of it. MIN is 20
                    // dp rounded to pixels, e.g. 3 * 20 + 0.5 = 60.5, giving 60 px at density 3.
                    EdgeLevel.MAX -> mEdgeSize.setInt(mDragHelper, metrics.widthPixels)
                    EdgeLevel.MIN -> mEdgeSize.setInt(
                        mDragHelper,
                        (metrics.density * 20 + 0.5f).toInt()
                    )
                    EdgeLevel.MED -> mEdgeSize.setInt(mDragHelper, metrics.widthPixels / 2)
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    private fun drawScrim(canvas: Canvas, child: View) {
        // The top byte of the colour is its alpha. Scaling it by the opacity fades the scrim as
        // the swipe advances, e.g. it is halved at opacity 0.5. Shifting it back with zero RGB
        // gives black at that alpha.
        val baseAlpha = DEFAULT_SCRIM_COLOR.ushr(24)
        val alpha = (baseAlpha * mScrimOpacity).toInt()
        val color = alpha shl 24
        // The clip limits the fill to the strip left of the content for a left swipe, or right of
        // it for a right swipe.
        if (mCurrentSwipeOrientation and EDGE_LEFT != 0) {
            canvas.clipRect(0, 0, child.left, height)
        } else if (mCurrentSwipeOrientation and EDGE_RIGHT != 0) {
            canvas.clipRect(child.right, 0, right, height)
        }
        canvas.drawColor(color)
    }

    private fun setContentView(contentView: View) {
        mContentView = contentView
    }

    private inner class ViewDragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only a touch on an enabled edge captures the view; otherwise nothing is dragged.
            val dragEnable = mDragHelper.isEdgeTouched(mEdgeFlag, pointerId)
            if (dragEnable) {
                mViewCaptured = true
                // When both edges report a touch, the left edge wins.
                if (mDragHelper.isEdgeTouched(EDGE_LEFT, pointerId)) {
                    mCurrentSwipeOrientation = EDGE_LEFT
                } else if (mDragHelper.isEdgeTouched(EDGE_RIGHT, pointerId)) {
                    mCurrentSwipeOrientation = EDGE_RIGHT
                }
                onSwipeBackListener?.onViewCaptured()
            }
            return dragEnable
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // With no known orientation, the view stays pinned at 0.
            var result = 0
            if (mCurrentSwipeOrientation and EDGE_LEFT != 0) {
                // A left swipe ranges over 0 to the width; e.g. left -30 is clamped to 0.
                result = min(child.width, max(left, 0))
            } else if (mCurrentSwipeOrientation and EDGE_RIGHT != 0) {
                result = min(0, max(left, -child.width))
            }
            return result
        }

        override fun onViewPositionChanged(
            changedView: View, left: Int, top: Int,
            dx: Int, dy: Int
        ) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            if (mContentView == null) {
                return
            }
            if (mCurrentSwipeOrientation and EDGE_LEFT != 0) {
                // Both branches take the absolute value, so a right swipe at -540 on a 1080-wide
                // view also gives 0.5.
                mScrollPercent = min(1f, abs(left / mContentView!!.width.toFloat()))
            } else if (mCurrentSwipeOrientation and EDGE_RIGHT != 0) {
                mScrollPercent = min(1f, abs(left / mContentView!!.width.toFloat()))
            }
            mContentLeft = left
            mContentTop = top
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            // Settling and idle both clear the flag, which lets computeScroll report the outcome.
            if (state != ViewDragHelper.STATE_DRAGGING) mViewCaptured = false
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val childWidth = releasedChild.width
            var left = 0
            if (mCurrentSwipeOrientation and EDGE_LEFT != 0) {
                // Any rightward fling finishes. With no velocity the percent must pass the
                // threshold, e.g. 0.5 > 0.4 settles at the width plus 10.
                left = if (xvel > 0 || xvel == 0f && mScrollPercent > mScrollFinishThreshold) {
                    childWidth + OVER_SCROLL_DISTANCE
                } else 0
            } else if (mCurrentSwipeOrientation and EDGE_RIGHT != 0) {
                // Otherwise left stays 0 and the view slides back.
                if (xvel < 0 || xvel == 0f && mScrollPercent > mScrollFinishThreshold) {
                    left = -(childWidth + OVER_SCROLL_DISTANCE)
                }
            }
            // Starts the settle; computeScroll advances the frames that follow.
            mDragHelper.settleCapturedViewAt(left, 0)
            invalidate()
        }

        override fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {
            super.onEdgeTouched(edgeFlags, pointerId)
            // Touches on edges that are not enabled leave the orientation unchanged.
            if (mEdgeFlag and edgeFlags != 0) {
                mCurrentSwipeOrientation = edgeFlags
            }
        }

    }

    companion object {
        /**
         * Passed straight to ViewDragHelper, so they follow its edge bit layout; EDGE_ALL ors both
         * bits.
         */
        const val EDGE_LEFT = 1
        const val EDGE_RIGHT = 1 shl 1
        const val EDGE_ALL = EDGE_LEFT or EDGE_RIGHT
        const val DEFAULT_SCROLL_THRESHOLD = 0.4f
        /**
         * Extra pixels past the width that a finished swipe settles to, so the content ends fully
         * off screen.
         */
        const val OVER_SCROLL_DISTANCE = 10
        const val DEFAULT_PARALLAX = 0.33f
        const val DEFAULT_SCRIM_COLOR = -0x67000000
    }

    /**
     * Runs during construction after the first init block, even though it is placed after the
     * companion.
     */
    init {
        // 默认的滑动结束阈值和视差系数
        mScrollFinishThreshold = DEFAULT_SCROLL_THRESHOLD
        mParallaxOffset = DEFAULT_PARALLAX
    }
}
