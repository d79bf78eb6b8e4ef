/*
 * Contract for starting a target fragment, optionally from another, and finishing one within a
 * FragmentManager.
 */
package com.sj.arch.app.fragmentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * fragment 事务
 */
interface FragmentTransactions {
    fun start(fragmentManager: FragmentManager, from: Fragment?, target: Fragment)
    fun finish(fragmentManager: FragmentManager, fragment: Fragment)

}
