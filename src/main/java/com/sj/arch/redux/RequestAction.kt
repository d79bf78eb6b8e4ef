/*
 * Singleton actions that move an entry into an in-progress state.
 */
package com.sj.arch.redux

sealed class RequestAction : Action() {
    object Request : RequestAction()

    object Resume : RequestAction()

    object Load : RequestAction()

    object Refresh : RequestAction()

    object LoadMore : RequestAction()
}
