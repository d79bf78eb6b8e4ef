/*
 * Result actions: Success carries the payload, Error the failure.
 */
package com.sj.arch.redux

sealed class ResponseAction : Action() {
    data class Success(val data: Any?) : ResponseAction()

    data class Error(val t: Throwable) : ResponseAction()
}
