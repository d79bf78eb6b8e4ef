/*
 * Gson model of a promotion's payment result: an order code, an integer pay status and a pay order
 * code, all nullable.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class PromotionStatusBean (
        @SerializedName ("orderCode")
        var orderCode: String? = null,
        @SerializedName ("payStatus")
        var payStatus: Int? = null,
        @SerializedName ("payOrderCode")
        var payOrderCode: String? = null
)
