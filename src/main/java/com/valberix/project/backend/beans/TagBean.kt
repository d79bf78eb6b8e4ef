/*
 * Holds a tag's id, name and type from JSON, with getters giving 0 or an empty string when
 * missing.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class TagBean(@SerializedName("id") var tagId: Long? = null,
                   @SerializedName("name") var tagName: String? = null,
                   @SerializedName("type") var tagType: Int? = null) {

    fun getId(): Long = tagId ?: 0
    fun getName(): String = tagName ?: ""
    fun getType(): Int = tagType ?: 0

}
