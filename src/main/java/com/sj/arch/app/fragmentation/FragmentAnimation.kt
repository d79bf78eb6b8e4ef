/*
 * Holds the four animation or animator resource ids for entering, exiting, pop entering and pop
 * exiting.
 */
package com.sj.arch.app.fragmentation

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

data class FragmentAnimation(
    @AnimatorRes @AnimRes val enter: Int,
    @AnimatorRes @AnimRes val exit: Int,
    @AnimatorRes @AnimRes val popEnter: Int,
    @AnimatorRes @AnimRes val popExit: Int
)
