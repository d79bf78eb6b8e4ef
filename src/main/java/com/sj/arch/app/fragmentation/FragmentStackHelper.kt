/*
 * Read-only queries over a FragmentManager's back stack, plus debug logging of fragment
 * transactions. The top and previous fragments are found by treating each back-stack entry's name
 * as a fragment tag, scanning from newest to oldest. Entries whose fragment is not a FragmentBase
 * are skipped.
 */
package com.sj.arch.app.fragmentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.orhanobut.logger.Logger

internal object FragmentStackHelper {

    fun getFragmentList(fragmentManager: FragmentManager): List<Fragment> {
        val fragmentList = fragmentManager.fragments
        return fragmentList
    }

    /**
     * Example: for entries [A, B, C] where C's tag resolves to no FragmentBase, B is returned. An
     * empty back stack skips the loop and gives null.
     */
    fun getTopFragment(fragmentManager: FragmentManager): Fragment? {
        val backStackEntityCount = fragmentManager.backStackEntryCount
        for (i: Int in backStackEntityCount - 1 downTo 0) {
            val backEntity = fragmentManager.getBackStackEntryAt(i)
            val fragment = fragmentManager.findFragmentByTag(backEntity.name)
            if (fragment is FragmentBase) {
                return fragment
            }
        }
        return null
    }

    /**
     * Uses the active fragment's own manager and returns null when it has none.
     */
    fun getPrevFragment(active: Fragment): FragmentBase? {
        val fragmentManager = active.fragmentManager ?: return null
        val backStackEntryCount = fragmentManager.backStackEntryCount
        if (backStackEntryCount <= 1) {
            return null
        }
        // Starts one below the newest entry, so the top entry is never returned. Example: with
        // three entries, indices 1 then 0 are checked.
        for (i: Int in backStackEntryCount - 2 downTo 0) {
            val backEntity = fragmentManager.getBackStackEntryAt(i)
            val fragment = fragmentManager.findFragmentByTag(backEntity.name)
            if (fragment is FragmentBase) {
                return fragment
            }
        }
        return null
    }

    /**
     * The logged count is the number of fragments the manager currently holds,
     * fragmentManager.fragments.size.
     */
    fun printPopFragment(fragment: Fragment, fragmentManager: FragmentManager) {
        Logger.d("Fragment Transaction: Pop ${fragment.javaClass.simpleName}, Fragment BackEntryCount: ${fragmentManager.fragments.size}")
    }

    fun printAddFragment(fragment: Fragment, fragmentManager: FragmentManager) {
        Logger.d("Fragment Transaction: Add ${fragment.javaClass.simpleName}, Fragment BackEntryCount: ${fragmentManager.fragments.size}")

    }

    fun printReplaceFragment(fragment: Fragment, fragmentManager: FragmentManager) {
        Logger.d("Fragment Transaction: Replace ${fragment.javaClass.simpleName}, Fragment BackEntryCount: ${fragmentManager.fragments.size}")

    }

}
