/*
 * Shows a target FragmentBase by replacing whatever occupies its container. The constructor's
 * container id is used only when the target has none yet (-1). Start is skipped while the target
 * reports a transition lock. The commit allows state loss and is executed immediately, so the
 * fragment is attached before the stack is printed. finish does nothing.
 */
package com.sj.arch.app.fragmentation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * replace
 */
class ReplaceTransactions(@param:IdRes
                          private val mContainer: Int) : FragmentTransactions {

    override fun start(fragmentManager: FragmentManager, from: Fragment?, target: Fragment) {
        require(target is FragmentBase) { "fragment必须是FragmentBase类型" }
        if (target.attachedContainer == -1) {
            target.attachedContainer = mContainer
        }
        if (target.isTransitionLock()) {
            return
        }
        // The canonical class name is the tag, so instances of one class share a tag.
        val toTag = target.javaClass.canonicalName
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(target.attachedContainer, target, toTag)
                .commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
        FragmentStackHelper.printReplaceFragment(target, fragmentManager)
    }

    override fun finish(fragmentManager: FragmentManager, fragment: Fragment) {
    }

}
