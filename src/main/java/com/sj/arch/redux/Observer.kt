/*
 * Receives an entry's state, payload cast to T, and error on each change.
 */
package com.sj.arch.redux

fun interface Observer<T> {
    fun onStateChanged(state: State, data: T?, throwable: Throwable?)
}
