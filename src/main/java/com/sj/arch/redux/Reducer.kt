package com.sj.arch.redux

/**
 * Each Reducer will change state
 */
abstract class Reducer {
    /**
     * May mutate state in place; the returned Item is stored under the action's type.
     */
    abstract fun reduce(action: Action, state: Item): Item
}
