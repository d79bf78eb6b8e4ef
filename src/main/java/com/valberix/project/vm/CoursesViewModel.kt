/*
 * Loads home-course listings and a course-detail view from CourseDataSource and hands each loader
 * to SharedViewModel's fetchSource, refreshSource or loadMoreSource under a store key. Course
 * detail always uses the key "ACTION_COURSE_DETAIL", while home courses use a key chosen by the
 * caller. The load-more calls also pass a merge lambda that appends the new page into the object
 * already stored under the same key, so they depend on an earlier fetch or refresh having stored a
 * CoursesDetail or HomeCourses there.
 */
package com.valberix.project.vm

import com.sj.arch.app.SharedViewModel
import com.sj.arch.redux.ItemHandler
import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.Flavor.CoursesDetail
import com.valberix.project.backend.Flavor.HomeCourses
import com.valberix.project.backend.beans.CheckUserCommentBean
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.RecommendBasicBeanV2
import com.valberix.project.backend.beans.SectionBean
import com.valberix.project.backend.exceptions.NetworkUnAvailableException
import com.valberix.project.backend.source.CourseDataSource
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference

class CoursesViewModel : SharedViewModel() {

    companion object {
        const val SELECT_DATA = "SELECT_DATA"
    }

    private val mCourseDataSource = CourseDataSource()

    /**
     * When key equals SELECT_DATA, the merged result also carries basic and recommended data; any
     * other key loads only the course list.
     */
    fun fetchHomeCourses(key: String = SELECT_DATA, categoryId: Long) =
        fetchSource(key, {
            val isSelect = key == SELECT_DATA
            mergeRecommendHomeCoursesAction(categoryId, isSelect)
        })

    fun fetchCourseSections(id: Long) =
        this.fetchSource("ACTION_COURSE_DETAIL", {
            // The three requests run one after another. The result is Success only when all three
            // succeed; otherwise the sections error is returned first, then the detail error, then
            // the comment error. For example, if detail and comment both fail but sections
            // succeed, the detail action is returned.
            val actionCourseDetail = mCourseDataSource.fetchCourseDetail(id)
            val actionCourseSections = mCourseDataSource.fetchCourseSections(id)
            // With no logged-in user, 0 is sent as the user id.
            val userId = UserManager.instance.user?.userId ?: 0L
            val actionCourseComment = mCourseDataSource.fetchCommentBySkuId(id, userId)
            if (actionCourseDetail is ResponseAction.Success
                && actionCourseSections is ResponseAction.Success &&
                actionCourseComment is ResponseAction.Success
            ) {
                // The safe casts turn data of an unexpected type into null instead of throwing.
                val b: CourseBean? = actionCourseDetail.data as? CourseBean
                val c: CheckUserCommentBean? = actionCourseComment.data as? CheckUserCommentBean
                @Suppress("UNCHECKED_CAST")
                ResponseAction.Success(
                    CoursesDetail(b, actionCourseSections.data as? Flavor.Collection<SectionBean>, c)
                )
            } else if (actionCourseSections !is ResponseAction.Success) actionCourseSections
            else if (actionCourseDetail !is ResponseAction.Success) actionCourseDetail
            else actionCourseComment
        })

    fun refreshCourseSections(id: Long) =
        this.refreshSource("ACTION_COURSE_DETAIL", {
            val actionCourseDetail = mCourseDataSource.fetchCourseDetail(id)
            val actionCourseSections = mCourseDataSource.fetchCourseSections(id)
            val userId = UserManager.instance.user?.userId ?: 0L
            val actionCourseComment = mCourseDataSource.fetchCommentBySkuId(id, userId)
            // Unlike fetchCourseSections, a failed comment request does not fail the refresh; it
            // only leaves the comment part null.
            if (actionCourseSections is ResponseAction.Success
                && actionCourseDetail is ResponseAction.Success
            ) {
                val b = actionCourseDetail.data as CourseBean
                val c: CheckUserCommentBean? =
                    (actionCourseComment as? ResponseAction.Success)?.data as? CheckUserCommentBean
                @Suppress("UNCHECKED_CAST")
                ResponseAction.Success(
                    CoursesDetail(b, actionCourseSections.data as? Flavor.Collection<SectionBean>, c)
                )
            } else if (actionCourseSections !is ResponseAction.Success) actionCourseSections
            else actionCourseDetail

        })

    fun loadMoreCourseSections(id: Long) =
        this.loadMoreSource("ACTION_COURSE_DETAIL", {
            // The page requested is the stored detail's sections.nextPage, or 2 when nothing is
            // stored or nextPage is null.
            mCourseDataSource.fetchCourseSections(
                id,
                (store.getValue("ACTION_COURSE_DETAIL") as CoursesDetail?)?.sections?.nextPage ?: 2
            )
        }, { old, new ->
            if (old is CoursesDetail && new is Flavor.Collection<*>) {
                // The stored object is changed in place and then returned. If either type check
                // fails, old is returned unchanged and the new page is dropped.
                @Suppress("UNCHECKED_CAST")
                old.sections?.items?.addAll(new.list as Collection<SectionBean>)
                // The pagination is replaced so that the next load-more reads the updated
                // nextPage.
                old.sections?.paginationBean = new.paginationBean
            }
            old
        })

    fun refreshHomeCourses(key: String = SELECT_DATA, categoryId: Long) =
        refreshSource(key, {
            val isSelect = key == SELECT_DATA
            mergeRecommendHomeCoursesAction(categoryId, isSelect)
        })

    fun loadMoreHomeCourses(key: String = SELECT_DATA, categoryId: Long) =
        loadMoreSource(key, {
            // The grade is read from preferences on every call, so a changed grade affects the
            // next page requested.
            val grade = UserPreference.instance.getGradeConfig().grade
            mCourseDataSource.fetchCourses(
                grade,
                categoryId,
                (store.getValue(key) as HomeCourses?)?.selectCourses?.nextPage ?: 2
            )
        }, { old, new ->
            if (old is HomeCourses && new is Flavor.Collection<*>) {
                // The new page's list is appended to the existing items, so the stored list grows
                // with each page.
                @Suppress("UNCHECKED_CAST")
                old.selectCourses?.items?.addAll(new.list as Collection<CourseBean>)
                old.selectCourses?.paginationBean = new.paginationBean
            }
            old
        })

    /**
     * Builds a HomeCourses whose success depends only on the course-list request.
     */
    private suspend fun mergeRecommendHomeCoursesAction(
        categoryId: Long,
        isSelect: Boolean
    ): ResponseAction {
        val grade = UserPreference.instance.getGradeConfig().grade
        val actionSelectCourse = mCourseDataSource.fetchCourses(grade, categoryId)
        // Any error from the course list is replaced by NetworkUnAvailableException, whatever its
        // cause.
        if (actionSelectCourse is ResponseAction.Error) {
            return ResponseAction.Error(
                NetworkUnAvailableException()
            )
        }
        val coursesResponse = HomeCourses()
        @Suppress("UNCHECKED_CAST")
        coursesResponse.selectCourses =
            (actionSelectCourse as ResponseAction.Success).data as? Flavor.Collection<CourseBean>
        // Failures of the basic and recommend requests are ignored; their fields keep the values
        // HomeCourses() gave them.
        if (isSelect) {
            val actionBasicV2 = mCourseDataSource.fetchBasicV2(grade)
            if (actionBasicV2 is ResponseAction.Success) {
                // This is a hard cast, unlike the safe casts used for the other fields.
                coursesResponse.basicBean = (actionBasicV2.data as RecommendBasicBeanV2)
            }
            val actionRecommendCourse =
                mCourseDataSource.fetchRecommendCourses(grade, categoryId)
            if (actionRecommendCourse is ResponseAction.Success) {
                @Suppress("UNCHECKED_CAST")
                coursesResponse.experienceList =
                    actionRecommendCourse.data as? MutableList<CourseBean>
            }
        }
        return ResponseAction.Success(coursesResponse)
    }

}
