/*
 * Gson-mapped rule entry that pairs its text with a numeric id.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class Rule(@SerializedName("content") val content: String, @SerializedName("id") val id: Int)
