/*
 * Holds screen data as subclasses of one sealed class, each pairing backend beans with getters
 * that swap a null field for an empty list or a new bean. The generic Collection pairs a page of
 * items with its PaginationBean and is nested inside CoursesDetail, Notification, HomeTeacher and
 * HomeCourses. Those nested pages supply the paging checks and the totals behind the coloured
 * SpannableString counts. Notification and HomeTeacher sit inside the sealed class but do not
 * extend it.
 */
package com.valberix.project.backend

import android.text.SpannableString
import com.valberix.project.R
import com.valberix.project.backend.beans.CheckUserCommentBean
import com.valberix.project.backend.beans.CommentBean
import com.valberix.project.backend.beans.CouponBean
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.HomeBanner
import com.valberix.project.backend.beans.MemberBean
import com.valberix.project.backend.beans.MessageBean
import com.valberix.project.backend.beans.NotificationStatusBean
import com.valberix.project.backend.beans.OrderBean
import com.valberix.project.backend.beans.PaginationBean
import com.valberix.project.backend.beans.PayWayBean
import com.valberix.project.backend.beans.RecommendBasicBean
import com.valberix.project.backend.beans.RecommendBasicBeanV2
import com.valberix.project.backend.beans.SchedulesBean
import com.valberix.project.backend.beans.SectionBean
import com.valberix.project.backend.beans.SyncCourseBean
import com.valberix.project.backend.beans.TeacherBean
import com.valberix.project.ux.extensions.setColorSpan

/**
 * subType is an optional tag on every subclass; each subclass shown calls the no-argument
 * constructor, so it starts as null.
 */
sealed class Flavor(var subType: String? = null) {
    /**首页的数据*/
    data class Home(
        var memberInfo: MemberBean = MemberBean(),
        var banners: MutableList<HomeBanner> = mutableListOf(),
        var courseList: MutableList<SyncCourseBean> = mutableListOf(),
        var userSubsCourse: MutableList<SyncCourseBean> = mutableListOf(),
        var selectCourses: MutableList<CourseBean> = mutableListOf(),
        var virtualsUsers: MutableList<String> = mutableListOf(),
        var currentGrade: Int = 0
    ) : Flavor()

    data class OrderAndCouponBean(
        var orderBean: OrderBean?,
        var couponBean: CouponBean?
    ) : Flavor()

    data class OrderAndPayWayBean(
        var orderDetail: OrderBean?,
        var payWayBean: PayWayBean?
    ) : Flavor()

    /**课程详情*/
    data class CoursesDetail(
        var course: CourseBean?,
        var sections: Collection<SectionBean>?,
        var commentBean: CheckUserCommentBean? = null
    ) : Flavor() {
        /**
         * Falls back to 0 when there is no course, so callers always get a number.
         */
        fun getExpireTime(): Long {
            return course?.expire ?: 0L
        }
    }

    /**通知消息*/
    data class Notification(
        var messages: Collection<MessageBean>? = null,
        var status: MutableList<NotificationStatusBean>? = null
    )

    /**首页老师*/
    data class HomeTeacher(
        var basicBean: RecommendBasicBean? = null,
        var teacherFlavor: Collection<TeacherBean>? = null
    ) {
        /**
         * When teacherFlavor is null this returns a new empty list each call, so items added to it
         * are not kept.
         */
        val teachers get() = teacherFlavor?.list ?: mutableListOf()
        val basic get() = basicBean ?: RecommendBasicBean()
        fun isBasicNotEmpty() = basicBean != null
        fun hasMore() = teacherFlavor?.hasMore() ?: false

        /**获取所有老师*/
        val selectTeachersInfo: SpannableString? get() {
            val page = teacherFlavor?.paginationBean
            // Prefers the server's total over the loaded count: with page.total 35 and 10 teachers
            // loaded it shows 35, and with no pagination it shows 10.
            val total = if (teacherFlavor != null && page != null) page.total else teachers.size
            if (total > 0) {
                val teacherStr = "共有${total}位老师"
                val span = SpannableString(teacherStr)
                setColorSpan(span, R.color.primaryBlack, 0, span.length)
                // For "共有35位老师" the red span runs from index 2 to 2 + 2 = 4 and covers only "35",
                // because the prefix is two characters; the rest stays black.
                setColorSpan(span, R.color.primaryRed, 2, 2 + total.toString().length)
                return span
            }
            // Null when the total is zero or below, so callers can hide the label.
            return null
        }
    }

    /**首页课程*/
    data class HomeCourses(
        var basicBean: RecommendBasicBeanV2? = null,
        var experienceList: MutableList<CourseBean>? = null,
        var selectCourses: Collection<CourseBean>? = null
    ) : Flavor() {
        val basic get() = basicBean ?: RecommendBasicBeanV2()
        val experienceCourses get() = experienceList ?: mutableListOf()
        val selectList get() = selectCourses?.list ?: mutableListOf()
        val isBasicNotEmpty get() = basicBean != null
        /**
         * Reports no more pages when either the Collection or its pagination is missing.
         */
        fun hasMore() = selectCourses?.paginationBean?.hasMore() ?: false
        /**
         * Declared in the body rather than the constructor, so this UI flag is left out of equals,
         * hashCode and copy.
         */
        var isExperienceListExpand = false

        /**获取所有课程*/
        val selectCourseInfo: SpannableString? get() {
            val page = selectCourses?.paginationBean
            val total =
                if (selectCourses != null && page != null) page.total else selectList.size
            if (total > 0) {
                val teacherStr = "共有${total}个课程"
                val span = SpannableString(teacherStr)
                setColorSpan(span, R.color.primaryBlack, 0, span.length)
                // Same colouring as the teacher label: for "共有12个课程" indices 2 to 4 turn red.
                setColorSpan(span, R.color.primaryRed, 2, 2 + total.toString().length)
                return span
            }
            return null
        }
    }

    /**分页的列表数据*/
    data class Collection<T>(
        var items: MutableList<T>? = null,
        var paginationBean: PaginationBean? = null
    ) : Flavor() {
        /**
         * When items is null a fresh list is returned, so adding to it does not store anything in
         * this object.
         */
        val list: MutableList<T> get() {
            return items ?: mutableListOf()
        }

        fun getPage(): PaginationBean {
            return paginationBean ?: PaginationBean()
        }

        fun isEmpty() = list.isEmpty()
        fun isNotEmpty() = list.isNotEmpty()
        fun hasMore() = getPage().hasMore()
        /**
         * A missing pagination or pageNum counts as 0, so the first request asks for page 1, and
         * pageNum 3 gives 4.
         */
        val nextPage get() = (getPage().pageNum ?: 0) + 1
    }

    data class UserCommentsInfo(
        var commentList: MutableList<CommentBean>? = null,
        var courseList: MutableList<CourseBean>? = null
    ) : Flavor() {
        val comments: MutableList<CommentBean> get() {
            return commentList ?: mutableListOf()
        }

        fun getCourses(): MutableList<CourseBean> {
            return courseList ?: mutableListOf()
        }

        /**
         * Keeps, in their original order, the courses whose skuId matches no comment's
         * courseInfo.skuId. For courses A, B and C with one comment on B, the result is A and C.
         * With no comments every course is returned. The check compares every course with every
         * comment.
         */
        val toBeCommentedList: MutableList<CourseBean> get() {
            val list = mutableListOf<CourseBean>()
            for (course in getCourses()) {
                var needAdd = true
                for (comment in comments) {
                    if (course.skuId == comment.courseInfo.skuId) {
                        needAdd = false
                    }
                }
                if (needAdd) {
                    list.add(course)
                }
            }
            return list
        }
    }

    /**
     * A HashSet, so repeated ids are stored only once.
     */
    data class UserSchedules(var data: HashSet<Long> = hashSetOf()) : Flavor()

    data class UserCoursesInfo(
        var data: SchedulesBean? = null,
        var list: MutableList<CourseBean>? = null
    ) : Flavor() {
        /**
         * Both getters give defaults, a new SchedulesBean or an empty list, when the fields are
         * null.
         */
        val schedulesBean get() = data ?: SchedulesBean()
        val courses get() = list ?: mutableListOf()
    }

    /**long类型的*/
    data class LongData(
        var data: Long
    ) : Flavor()
}
