/*
 * Gson maps the JSON keys color, displayOrder, img, type and url onto nullable fields, and any
 * missing key stays null.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class HomeBanner(
    @SerializedName("color")
    var color: Int? = null,
    @SerializedName("displayOrder")
    var displayOrder: Int? = null,
    @SerializedName("img")
    var img: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("url")
    var url: String? = null
)
