/*
 * Holds a verification-code response with its id, the user id and an expiry value, each read
 * through a getter that supplies a default when the JSON omits it.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class VerifyCodeBean(
        @SerializedName(value = "id")
        var i: Long? = null,                         // 验证码id
        @SerializedName(value = "uid")
        var u: Long? = null,                         // 用户id
        @SerializedName(value = "expire")
        var e: Long? = null                          // 过期时间
) {
    fun getId(): Long = i ?: 0L

    fun getUid(): Long = u ?: 0L

    /**
     * Unlike the ids, which default to 0, a missing expire value falls back to 60.
     */
    val expire: Long get() = e ?: 60L
}
