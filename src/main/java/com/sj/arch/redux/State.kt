/*
 * Request lifecycle states that an Item can be in.
 */
package com.sj.arch.redux

sealed class State {
    object Requesting : State()
    object Loading : State()
    object Refreshing : State()
    object LoadingMore : State()
    object Success : State()
    object Failure : State()
}
