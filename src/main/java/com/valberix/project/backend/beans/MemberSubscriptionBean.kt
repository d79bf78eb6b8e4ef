/*
 * Gson-mapped subscription summary whose getters replace a null uid with an empty string and null
 * subscriptions with an empty list.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class MemberSubscriptionBean(@SerializedName("uid") var uuid: String? = null,
                                  @SerializedName("status") var statu: Int? = null,
                                  @SerializedName("subscriptions") var subs: List<SubscriptionBean>? = null) {

    fun getUid(): String {
        return uuid ?: ""
    }

    fun getStatus(): Int {
        // A missing status defaults to 1, not 0.
        return statu ?: 1
    }

    fun getSubscriptions(): List<SubscriptionBean> {
        subs ?: return arrayListOf()
        return subs!!
    }

}
