package com.valberix.project.backend.exceptions

class NetworkUnAvailableException : Throwable() {
    /**
     * The message is fixed; no cause or detail is carried.
     */
    override fun getMessage(): String? {
        return "网络开小差啦~"
    }
}
