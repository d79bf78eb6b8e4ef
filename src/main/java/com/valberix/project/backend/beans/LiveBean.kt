/*
 * Gson-mapped pair of a URL and a user code for live data.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class LiveBean (
    @SerializedName("url") val url: String,
    @SerializedName("userCode") val userCode: String
)
