/*
 * Wraps an unread count and notification type from JSON, reporting 0 for either when it is absent.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class NotificationStatusBean(
        @SerializedName("count")
        val count: Int? = null,
        @SerializedName("type")
        val type: Int? = null
) {

    val unreadCount:Int
        get() = count?:0

    val notificationType:Int
        get() = type?:0
}
