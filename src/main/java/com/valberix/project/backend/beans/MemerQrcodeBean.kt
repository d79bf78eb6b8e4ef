/*
 * Gson-mapped grade and QR image URL; missing values fall back to grade 1 and a fixed default
 * image URL.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class MemerQrcodeBean(@SerializedName("grade") var mGrade: Int? = null,
                           @SerializedName("url") var qrUrl: String? = null) {

    fun getGrade(): Int {
        return mGrade ?: 1
    }

    val url: String get() {
        return qrUrl ?: "http://static.appvendor.example/images/qrcodes/consultant/app.png"
    }
}
