package com.sj.arch.app.fragmentation

import androidx.fragment.app.FragmentManager

/**
 * 转场钩子
 */
interface TransitionHook {
    /**
     * @return 是否已经处理
     */
    fun onHooked(fragmentManager: FragmentManager?):Boolean
}
