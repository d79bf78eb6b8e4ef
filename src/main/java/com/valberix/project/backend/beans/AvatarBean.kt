/*
 * Holds an avatar url parsed by Gson and exposes it as a never-null string.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class AvatarBean(
  @SerializedName("url")
  var url: String? = null
) {
  val avatarUrl: String
    get() = url ?: ""
}
