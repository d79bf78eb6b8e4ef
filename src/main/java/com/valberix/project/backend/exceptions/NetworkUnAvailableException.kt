/*
 * Signals that the network is unavailable, always with the same fixed message.
 */
package com.valberix.project.backend.exceptions

class NetworkUnAvailableException : Throwable() {
    override val message: String? get() {
        return "网络开小差啦~"
    }
}
