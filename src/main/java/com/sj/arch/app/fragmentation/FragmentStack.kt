/*
 * Keeps FragmentOp records as a last-in-first-out history. On an empty stack, peek returns null
 * and pop does nothing.
 */
package com.sj.arch.app.fragmentation

import java.util.Stack

class FragmentStack() {

    private val mFragmentOpStack = Stack<FragmentOp>()

    fun addOp(fragmentOp: FragmentOp) {
        mFragmentOpStack.push(fragmentOp)
    }

    fun peekOp(): FragmentOp? {
        return if (mFragmentOpStack.isNotEmpty()) mFragmentOpStack.peek() else null
    }

    fun popOp () {
        if (mFragmentOpStack.isNotEmpty()) {
            mFragmentOpStack.pop()
        }
    }

}
