/*
 * Gson-mapped rule document that holds a title, description, version and creation time, plus its
 * list of Rule entries.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class RuleBean(
    @SerializedName("createTime") val createTime: String,
    @SerializedName("des") val des: String,
    @SerializedName("rules") val rules: List<Rule>,
    @SerializedName("title") val title: String,
    @SerializedName("version") val version: String
)
