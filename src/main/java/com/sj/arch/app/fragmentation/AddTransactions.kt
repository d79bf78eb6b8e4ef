/*
 * Opens and closes fragments by adding them over the previous one rather than replacing it. start
 * adds the target and hides the caller, and finish removes a fragment and pops the back stack.
 * Both then run pending transactions at once, so the stack has settled before it is logged.
 */
package com.sj.arch.app.fragmentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN

/**
 * add方式的fragment事务处理
 */
class AddTransactions(
    private val mContainer: Int
) : FragmentTransactions {

    override fun start(fragmentManager: FragmentManager, from: Fragment?, target: Fragment) {
        if (target !is FragmentBase) throw IllegalArgumentException("fragment必须是FragmentBase类型")
        // A target that is already added, or already held by a manager, is skipped so it is never
        // added twice.
        if (target.isAdded || target.fragmentManager != null) return

        // -1 means no container has been chosen yet, so the constructor's container is used.
        if (target.attachedContainer == -1) target.attachedContainer = mContainer

        // The class name serves as both the fragment tag and the back-stack entry name.
        fragmentManager.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_OPEN)
            .add(target.attachedContainer, target, target::class.java.name)
            .addToBackStack(target::class.java.name)
            .apply {
                from?.let {
                    hide(it)
                }
            }
            .commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()

        FragmentStackHelper.printAddFragment(target, fragmentManager)
    }

    override fun finish(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction()
            .setTransition(TRANSIT_FRAGMENT_CLOSE)
            .remove(fragment)
            .commitAllowingStateLoss()

        // This pops the entry that start recorded when it added this fragment.
        fragmentManager.popBackStack()
        fragmentManager.executePendingTransactions()

        FragmentStackHelper.printPopFragment(fragment, fragmentManager)
    }
}
