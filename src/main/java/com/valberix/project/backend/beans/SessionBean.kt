/*
 * Holds a salt and an algorithm name from JSON, defaulting to an empty salt and "md5".
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class SessionBean(@SerializedName("salt") var s: String? = null,
                       @SerializedName("alg") var a: String? = null) {

    fun getSalt(): String = s ?: ""
    fun getAlg(): String = a ?: "md5"
}
