/*
 * Declares the entry points a host fragment uses to open grade and interest-label pickers, with
 * the integer type codes below choosing the flow.
 */
package com.valberix.project.profile.preference

import com.sj.arch.app.fragmentation.FragmentBase

/**
 * Description: 学习偏好管理器
 */
interface IStudyPreferenceManager {
    /**
     * StudyPreferenceManager reacts here only to STUDENT_FILE and VISIT; any other code opens
     * nothing.
     */
    fun showGrade(fragmentBase: FragmentBase, type: Int)

    /**
     * @param fragmentBase          宿主fragment
     * @param type
     *
     *  * [.TEACHER_CATEGORIES_BROWSE]
     *  * [.COURSE_CATEGORIES_BROWSE]
     *  * [.STUDENT_FILE]
     *  * [.VISIT]
     *
     */
    fun showInterestedLabel(
        fragmentBase: FragmentBase,
        type: Int,
        onInterestedChanged: ((MutableList<Long>) -> Unit)? = null
    )

    /**
     * These are distinct small integers matched by equality, not bit flags to combine.
     */
    companion object {
        /**
         * 老师分类浏览
         */
        const val TEACHER_CATEGORIES_BROWSE: Int = 0x1
        /**
         * 课程分类浏览
         */
        const val COURSE_CATEGORIES_BROWSE: Int = 0x2
        /**
         * 学员档案
         */
        const val STUDENT_FILE: Int = 0x3
        /**
         * 访问
         */
        const val VISIT: Int = 0x4
    }
}
