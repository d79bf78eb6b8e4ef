/*
 * Holds one entry's request state, payload and error; isError is true only when there is no data.
 */
package com.sj.arch.redux

data class Item(
    var state: State = State.Success,
    var data: Any? = null, var throwable: Throwable? = null
) {

    fun isEmpty(): Boolean = data == null

    fun isNotEmpty(): Boolean = !isEmpty()

    fun isError(): Boolean = data == null && throwable != null
}
