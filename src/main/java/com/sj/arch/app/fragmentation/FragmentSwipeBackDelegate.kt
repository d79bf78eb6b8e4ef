/*
 * Wraps a fragment's content view in a SwipeBackLayout and turns drag callbacks into a back
 * navigation. withSwipeBack must be called first: it records the target and the fragment below it,
 * then installs the listener. While dragging, the previous fragment's view is made visible and
 * shifted left by the drag offset. A finished swipe finishes the current fragment through its
 * owner's fragmentDelegate. The object is also a lifecycle observer, and mDestroyCalled is shared
 * state that stops the fragment from being finished twice and pins the previous view back at x =
 * 0.
 */
package com.sj.arch.app.fragmentation

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class FragmentSwipeBackDelegate : LifecycleObserver {
    private var mCurrentFragment: FragmentBase? = null
    private var mPrevFragment: FragmentBase? = null
    private var swipeBackLayout: SwipeBackLayout? = null
    private var mDestroyCalled = false


    fun withSwipeBack(context: Context, target: FragmentBase, contentView: View?): SwipeBackLayout {
        mPrevFragment = FragmentStackHelper.getPrevFragment(target)
        mCurrentFragment = target
        swipeBackLayout = SwipeBackLayout(context).apply {
            setEdgeLevel(SwipeBackLayout.EdgeLevel.MAX)
        }
        contentView?.let { view ->
            view.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            swipeBackLayout!!.addContentView(view)
            // The listener is installed only when contentView is non-null; with null, the layout
            // is returned empty and ignores swipes.
            setupSwipeBackListener()
        }
        return swipeBackLayout!!
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mDestroyCalled = true
        mCurrentFragment = null
        swipeBackLayout?.onSwipeBackListener = null
    }

    private fun setupSwipeBackListener() {
        swipeBackLayout?.onSwipeBackListener = (object : SwipeBackLayout.OnSwipeBackListener {
            override fun onViewCaptured() {
                // mLock stays true on the current fragment from capture until onViewScrollFinished
                // clears it.
                mCurrentFragment?.mLock = true
                if (mPrevFragment?.view?.visibility == View.VISIBLE) {
                    return
                }
                mPrevFragment?.view?.visibility = View.VISIBLE
            }


            override fun onViewDragOffsetChanged(offset: Int) {
                if (mDestroyCalled) {
                    mPrevFragment?.view?.x = 0f
                    return
                }
                // Only negative offsets move the view: offset -120 gives x = -120f, and offset 40
                // gives 0f.
                mPrevFragment?.view?.x = (if (offset >= 0) 0 else offset).toFloat()
            }

            override fun onViewScrollFinished(swipeBack: Boolean) {
                mCurrentFragment?.mLock = false
                // 恢复prevFragment Module View
                mPrevFragment?.view?.x = 0f
                // `isDetached != false` is also true when mCurrentFragment is null, for example
                // after onDestroy, so nothing is finished then.
                if (mDestroyCalled || mCurrentFragment?.isDetached != false || !swipeBack) {
                    return
                }
                // This is set before finishing so that later offset callbacks reset x to 0 and a
                // repeated finish call returns early.
                mDestroyCalled = true
                mCurrentFragment?.run {
                    getOwner()?.let { attachedHost ->
                        attachedHost.fragmentDelegate?.finish(attachedHost.supportFragmentManager,
                                this as Fragment, false)
                    }
                }
            }
        })
    }

}
