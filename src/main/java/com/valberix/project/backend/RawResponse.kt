/*
 * Wraps API payloads with the code, message and paging fields that Gson fills. The getters swap
 * missing values for defaults.
 */
package com.valberix.project.backend

import com.google.gson.annotations.SerializedName
import com.valberix.project.backend.beans.PaginationBean

data class RawResponse<T>(
    @SerializedName("code")
    var c: Int? = null,
    @SerializedName("message")
    var msg: String? = null,
    @SerializedName("paging")
    var pagination: PaginationBean? = null,
    @SerializedName("data")
    var data: T? = null
) {
    val paging: PaginationBean
        get() = pagination ?: PaginationBean()

    val code: Int
        get() = c ?: -1

    //0: 成功
    val isSuccess: Boolean get() {
        // A null code gives false here, though code reports it as -1.
        return c != null && c == 0
    }
}
