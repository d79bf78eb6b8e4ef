/*
 * Wraps a nullable video URL, token and room id, and exposes each as a string that is empty when
 * the value is missing.
 */
package com.valberix.project.backend.beans

data class RecordBean(var url: String?, var token: String?, var roomId: Long?) {
    val videoUrl: String
        get() = url ?: ""
    val videoToken: String
        get() = token ?: ""
    val room: String
        get() = roomId?.toString() ?: ""
}
