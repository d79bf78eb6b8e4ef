/*
 * Signals that the login is no longer valid, always with the same fixed message.
 */
package com.valberix.project.backend.exceptions

class AuthorizationException : Throwable() {
    override val message: String? get() {
        return "登录已失效~"
    }
}
