/*
 * Maps each action to an Item state change, mutating the given Item and returning it.
 */
package com.sj.arch.redux

class NetworkReducer : Reducer() {
    override fun reduce(action: Action, state: Item): Item {
        // Resume matches no branch, so it leaves the Item unchanged.
        if (action == RequestAction.Request) {
            state.state = State.Requesting
        } else if (action == RequestAction.Load) {
            state.state = State.Loading
        } else if (action == RequestAction.LoadMore) {
            state.state = State.LoadingMore
        } else if (action == RequestAction.Refresh) {
            state.state = State.Refreshing
        } else if (action is ResponseAction.Success) {
            state.state = State.Success
            state.throwable = null
            // A missing, null-returning or throwing handler stores the raw payload; an appending
            // handler given [1,2] and [3] stores [1,2,3].
            val tempData = try {
                action.handler?.handle(state.data, action.data) ?: action.data
            } catch (e: Exception) {
                action.data
            }
            state.data = tempData
        } else if (action is ResponseAction.Error) {
            state.state = State.Failure
            // Earlier data is kept, so isError stays false when data already existed.
            state.throwable = action.t
        }
        return state
    }
}
