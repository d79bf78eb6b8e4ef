/*
 * Fragment base that, when withSwipeBack returns true, wraps the view built by the superclass in a
 * swipe-back layout through a FragmentSwipeBackDelegate. initSwipeBack runs on every onCreateView,
 * first removing any earlier delegate from the lifecycle so recreated views do not leave stacked
 * observers.
 */
package com.sj.arch.app.fragmentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 滑动返回Fragment
 */
abstract class SwipeBackFragment : FragmentBase() {

    private var mSwipeBackDelegate: FragmentSwipeBackDelegate? = null


    /**
     * Override to return false to keep the plain view.
     */
    open fun withSwipeBack() = true

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view: View? = super.onCreateView(inflater, container, savedInstanceState)
        initSwipeBack()
        //添加滑动返回
        mSwipeBackDelegate?.let {
            view = it.withSwipeBack(inflater.context, this, view)
        }
        return view
    }

    private fun initSwipeBack() {
        mSwipeBackDelegate?.let(lifecycle::removeObserver)
        if (withSwipeBack()) {
            mSwipeBackDelegate = FragmentSwipeBackDelegate()
            mSwipeBackDelegate?.let(lifecycle::addObserver)
        }
    }

}
