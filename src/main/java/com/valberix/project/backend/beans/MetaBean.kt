/*
 * Holds lookup lists from JSON, returns empty lists in place of missing ones, and turns a grade
 * level or course category id into its display name.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

class MetaBean(
        @SerializedName("levelInfo") var levelList: List<String>? = null,
        @SerializedName("grade") var gradeList: List<GradeBean>? = null,
        @SerializedName("catalogCourses") var cConfig: List<CategoryBean>? = null,
        @SerializedName("catalogTeachers") var tConfig: List<CategoryBean>? = null
) {
    val levelInfo: List<String>
        get() = levelList ?: ArrayList()

    val grade: List<GradeBean>
        get() = gradeList ?: ArrayList()

    val coursesConfig: List<CategoryBean>
        get() = cConfig ?: ArrayList()

    val teacherCatalog: List<CategoryBean>
        get() = tConfig ?: ArrayList()

    fun getLevelName(gradeBean: GradeBean): String {
        // Levels are 1-based: level 1 reads levelInfo[0], while 0, negatives or values past the
        // end of the list give an empty string.
        val i = gradeBean.level - 1
        return if (i > levelInfo.size - 1 || i < 0){
            ""
        }else{
            levelInfo[i]
        }
    }

    fun getCategoryName(id: Long): String {
        // Searches only the course catalog, not the teacher one; the first match wins and no match
        // gives an empty string.
        val list = coursesConfig.filter { it.id  == id }
        if (list.isNotEmpty()){
            return list[0].name
        }
        return ""
    }
}
