/*
 * Holds the current learning grade and the course and teacher categories that match it, all taken
 * from UserConfig metadata. The grade comes from the signed-in user's learning phase, else from a
 * grade cached as JSON in shared preferences, else from the first metadata grade. invalidateGrade
 * then refills both category lists and broadcasts MESSAGE_USER_GRADE. saveAndUpdate persists a
 * newly chosen phase's grade before rebuilding, and the lists are handed out by reference, so
 * callers see each rebuild in place.
 */
package com.valberix.project.profile

import com.sj.arch.app.sendMessage
import com.sj.arch.gson.JsonUtils
import com.valberix.project.SKLApp
import com.valberix.project.getAppContext
import com.valberix.project.backend.beans.CategoryBean
import com.valberix.project.backend.beans.GradeBean
import com.valberix.project.backend.beans.MetaBean
import com.valberix.project.utils.SharedPreferenceUtils
import kotlin.LazyThreadSafetyMode

class UserPreference private constructor() {

    private var mGrade: GradeBean = GradeBean()

    private val mTeacherCategories: MutableList<CategoryBean>
    private val mCoursesCategories: MutableList<CategoryBean>

    init {

        mTeacherCategories = mutableListOf()
        mCoursesCategories = mutableListOf()
    }

    /**
     * Returns the live list that invalidateGrade clears and refills, not a copy.
     */
    fun getCourseCategories(): MutableList<CategoryBean> {
        return mCoursesCategories
    }

    fun getTeacherCategories(): MutableList<CategoryBean> {
        return mTeacherCategories
    }

    fun getGradeConfig(): GradeBean {
        return mGrade
    }
    // The property form callers also use; a JVM name apart from getGradeConfig().
    @get:JvmName("gradeConfigOf") val gradeConfig: GradeBean get() = mGrade

    fun initConfig() {
        val userLearningGrade = getUserLearningGrade()
        invalidateGrade(userLearningGrade)
    }

    /**
     * Nothing is saved or rebuilt when UserConfig has no grade for the phase.
     */
    fun saveAndUpdate(phase: Int) {
        val grade = UserConfig.instance.getGrade(phase)
        if (grade != null) {
            saveUserGrade(grade)
            invalidateGrade(grade)
        }
    }

    /**
     * Keeps only categories whose grades include this grade, in metadata order, and a null
     * categoryId counts as 0 and is appended. For example, with matching A(5), B(1888), C(7) the
     * list becomes [A], then B goes in at index min(1,1)=1 giving [A,B], then [A,B,C]; with B
     * first, it goes in at index 0 and A follows, giving [B,A]. A second 1888 entry also lands at
     * index 1 and pushes the earlier one back.
     */
    fun invalidateGrade(grade: GradeBean) {
        mGrade = grade
        mCoursesCategories.clear()
        mTeacherCategories.clear()
        val ccs = UserConfig.instance.getMetaData().coursesConfig
        for (c in ccs) {
            if (c.grades.contains(grade.grade)) {
                when (c.categoryId?.toInt() ?: 0) {
                    // Index 1 is used when an earlier matching category is already in the list,
                    // else it goes first; later entries append after it.
                    1888 -> { // category 1888 goes to the second position
                        mCoursesCategories.add(minOf(1, mCoursesCategories.size), c)
                    }
                    else -> mCoursesCategories.add(c)
                }
            }
        }
        val cts = UserConfig.instance.getMetaData().teacherCatalog
        for (ct in cts) {
            if (ct.grades.contains(grade.grade)) {
                when (ct.categoryId?.toInt() ?: 0) {
                    1888 -> { // category 1888 goes to the second position
                        mTeacherCategories.add(minOf(1, mTeacherCategories.size), ct)
                    }
                    else -> mTeacherCategories.add(ct)
                }
            }
        }
        sendMessage("MESSAGE_USER_GRADE")
    }


    /**
     * 新用户
     *
     * @return boolean
     */

    fun isNewUser(): Boolean =
        !SharedPreferenceUtils.readBoolean(SKLApp.getAppContext()!!, USER_SIGN, false)

    /**
     * Once this stores true under USER_SIGN, isNewUser returns false.
     */
    fun markNew() {
        SharedPreferenceUtils.keepContent(SKLApp.getAppContext()!!, USER_SIGN, true)
    }

    /**
     * Reading UserManager's user may log out when the stored user is invalid; a user whose phase
     * has no grade falls back the same way as no user.
     */
    fun getUserLearningGrade(): GradeBean {
        val metaData = UserConfig.instance.getMetaData()
        val userBean = UserManager.instance.user
        return if (userBean != null) {
            val grade = UserConfig.instance.getGrade(userBean.learningPhase)
            if (grade != null) {
                grade
            } else getGradeFromCache(metaData)
        } else getGradeFromCache(metaData)
    }

    /**
     * Starts from a fresh GradeBean, replaces it with the first metadata grade if there is one,
     * then with the cached JSON grade if that parses to non-null; parse errors are ignored and
     * keep the earlier choice.
     */
    private fun getGradeFromCache(metadata: MetaBean): GradeBean {
        var grade: GradeBean? = GradeBean()
        if (metadata.grade.size > 0) {
            grade = metadata.grade[0]
        }
        val json =
            SharedPreferenceUtils.readString(SKLApp.getAppContext()!!, GRADE) ?: ""

        try {
            val cached: GradeBean? = JsonUtils.fromJson(json, GradeBean::class.java)
            if (cached != null) {
                grade = cached
            }

        } catch (e: Exception) {
        }

        return grade!!
    }


    /**
     * mGrade changes even without a context, but the JSON is written only when one exists; the
     * lists and listeners are not updated here.
     */
    fun saveUserGrade(grade: GradeBean) {
        mGrade = grade
        if (SKLApp.getAppContext() != null) {
            SharedPreferenceUtils.keepContent(
                SKLApp.getAppContext()!!,
                GRADE,
                JsonUtils.toJson(grade)
            )
        }
    }


    /**
     * Returns the parsed cached grade, or null when there is no context or parsing fails.
     */
    fun hasGradeCache(): GradeBean? {
        return if (SKLApp.getAppContext() != null) {
            var grade: GradeBean? = null
            val json =
                SharedPreferenceUtils.readString(SKLApp.getAppContext()!!, GRADE) ?: ""
            try {
                grade = JsonUtils.fromJson(json, GradeBean::class.java)

            } catch (e: Exception) {

            }

            grade
        } else null

    }

    /**
     * Joins the metadata level name and the grade name with a space, using the same fallback
     * lookup as getUserLearningGrade.
     */
    val userGradeInfo: String get() {
        val grade = getUserLearningGrade()
        val config: MetaBean = UserConfig.instance.getMetaData()

        val name: String = config.getLevelName(grade)

        return "$name ${grade.name}"
    }

    companion object {
        const val USER_SIGN = "SHANGEKELING_USER_SIGN"

        const val GRADE = "SKL_GRADE"
        val instance: UserPreference by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserPreference()
        }
        // The function form callers also use; a JVM name apart from the getter of instance.
        @JvmName("obtainInstance") fun getInstance() = instance
    }

}
