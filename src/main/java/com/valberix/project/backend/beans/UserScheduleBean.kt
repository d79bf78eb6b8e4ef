/*
 * Holds a schedule response that pairs a list of sections with a list of courses, and offers
 * getters that return an empty list when either is missing from the JSON.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class UserScheduleBean(
        @SerializedName(value = "list")
        var scheduleList: List<SectionBean>? = null,                     // 排课
        @SerializedName(value = "courses")
        var courseList: List<CourseBean>? = null                    // 课程
) {
    /**
     * The fallback is a new empty list on each call and is not stored back into scheduleList.
     */
    fun getList(): List<SectionBean> = scheduleList ?: mutableListOf()

    fun getCourses(): List<CourseBean> = courseList ?: mutableListOf()
}
