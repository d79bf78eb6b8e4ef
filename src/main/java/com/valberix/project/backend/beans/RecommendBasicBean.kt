/*
 * Gson model of advertisements and recommended teachers. Its getters return an empty list in place
 * of a missing one, so callers need no null checks.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class RecommendBasicBean(
    @SerializedName("advertises")
    var advertiseList: List<AdvertiseBean>? = null,
    @SerializedName("recommendedTeachers")
    var teacherList: List<TeacherBean>? = null
) {

    val advertises: List<AdvertiseBean> get() = advertiseList ?: arrayListOf()

    val recommendedTeachers: List<TeacherBean> get() = teacherList ?: arrayListOf()
}
