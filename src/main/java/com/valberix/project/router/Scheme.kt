/*
 * Turns deep-link URIs with the shangkevip scheme into sticky EventBus messages. The URI path
 * picks the message name, and some paths also attach a query parameter or a fixed number. A URI
 * with another scheme or an unmatched path posts nothing.
 */
package com.valberix.project.router

import android.net.Uri
import android.text.TextUtils

import com.sj.arch.app.EventBusManager
import com.sj.arch.app.MessageEvent

fun parseScheme(uri: Uri) {
    if (uri.scheme == "shangkevip") {
        when (uri.path) {
            "/courseDetail" -> {
                // The id is null when the query lacks it and is passed on unchecked.
                val id = uri.getQueryParameter("id")
                val message = MessageEvent("MESSAGE_SCHEME_COURSE_DETAIL", id)
                EventBusManager.instance.eventBus.postSticky(message)
            }
            "/lessons" -> {
                // /lessons and /profile share one message name and are told apart by tab index 2
                // or 3.
                val message = MessageEvent("MESSAGE_SCHEME_HOME_TAB", 2)
                EventBusManager.instance.eventBus.postSticky(message)
            }
            "/home" -> {
                val message = MessageEvent("MESSAGE_SCHEME_LEAR_CARD_HOME", 0)
                EventBusManager.instance.eventBus.postSticky(message)
            }
            "/profile" -> {
                val message = MessageEvent("MESSAGE_SCHEME_HOME_TAB", 3)
                EventBusManager.instance.eventBus.postSticky(message)
            }
            "/subscribeMember" -> {
                // No payload is attached here, unlike the tab and detail paths.
                val message = MessageEvent("MESSAGE_SCHEME_LEARN_CARD_PURCHASING")
                EventBusManager.instance.eventBus.postSticky(message)
            }
            "/orderList" -> {
                val status = uri.getQueryParameter("status")
                val message = MessageEvent("MESSAGE_SCHEME_ORDER_LIST", status)
                EventBusManager.instance.eventBus.postSticky(message)
            }
            "/teacherDetail" -> {
                val id = uri.getQueryParameter("id")
                val message = MessageEvent("MESSAGE_SCHEME_TEACHER_DETAIL", id)
                EventBusManager.instance.eventBus.postSticky(message)
            }
            "/live" -> {
                val code = uri.getQueryParameter("code")
                // Only /live checks its parameter: a missing or empty code posts nothing.
                if (!TextUtils.isEmpty(code)) {
                    val message = MessageEvent("MESSAGE_SCHEME_LIVE", code)
                    EventBusManager.instance.eventBus.postSticky(message)
                }
            }
            "/notifications" -> {
                val message = MessageEvent("MESSAGE_SCHEME_NOTIFICATIONS_LIST")
                EventBusManager.instance.eventBus.postSticky(message)
            }
            "/evaluation" -> {
                val message = MessageEvent("MESSAGE_SCHEME_EVALUATION")
                EventBusManager.instance.eventBus.postSticky(message)
            }

        }

    }
}
