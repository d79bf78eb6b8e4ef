package com.sj.arch.app.fragmentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * FragmentDelegate管理着Fragment的切换事务、Fragment的动画效果以及自身的生命周期。
 */
interface FragmentDelegate {

    /**
     * 打开一个fragment
     *
     * @param fragmentManager Activity或Fragment的FragmentManager
     * @param from 当前fragment，可传null
     * @param target 目标fragment
     * @param fragmentAnimation fragment打开和关闭的动画，可传null
     */
    fun start(
        fragmentManager: FragmentManager, from: Fragment?, target: Fragment,
        fragmentAnimation: FragmentAnimation? = null, withAnimation: Boolean = true
    )

    /**
     * 打开一个fragment并出栈当前fragment
     *
     * @param fragmentManager Activity或Fragment的FragmentManager
     * @param target 目标fragment
     */
    fun startWithPop(
        fragmentManager: FragmentManager, from: Fragment, target: Fragment,
        fragmentAnimation: FragmentAnimation?, withAnimation: Boolean
    )

    /**
     * 移除fragment
     *
     * @param fragmentManager Activity或Fragment的FragmentManager
     * @param fragment 目标fragment
     */
    fun finish(fragmentManager: FragmentManager, fragment: Fragment, withAnimation: Boolean = true)

    /**
     * 出栈至指定Fragment
     *
     * @param fragmentManager Activity或Fragment的FragmentManager
     * @param expectedTag 指定targetFragment的Tag
     */
    fun popToExpected(
        fragmentManager: FragmentManager,
        expectedTag: String
    )

    /**
     * 返回最后处理完的栈顶Fragment
     */
    fun getOp(): FragmentOp?

    /**
     * 设置是否需要动画
     */
    fun setAnimation(withAnimation: Boolean)

    /**
     * @return 是否需要有动画
     */
    fun withAnimation(): Boolean

    /**
     * 设置回退栈顶改变的监听器
     */
    fun setActiveFragmentChangedListener(activeFragmentListener: ActiveFragmentListener)

    /**
     * 跟另一个fragment建立联系
     */
    fun startChild(parent: Fragment, child: Fragment, container: Int)
}
