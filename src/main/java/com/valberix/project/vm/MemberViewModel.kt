/*
 * Loads a home-screen bundle for a membership tier: member info, a course list for a tier, and in
 * the newer path banners and picked courses. Each refresh builds a fresh Flavor.Home inside a
 * block handed to refreshSource under the same "ACTION_HOME" key, so every variant feeds one
 * shared result. The two refreshLearnCardData overloads mark subscribed courses in place, while
 * refreshData reorders them so bought courses come first. refresh, refreshMember and browse share
 * mMemberGrade and mBrowseGrade, which refreshData also rewrites after each member fetch.
 */
package com.valberix.project.vm

import com.sj.arch.app.SharedViewModel
import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.HomeBanner
import com.valberix.project.backend.beans.MemberBean
import com.valberix.project.backend.beans.SubscriptionBean
import com.valberix.project.backend.beans.SyncCourseBean
import com.valberix.project.backend.source.CourseDataSource
import com.valberix.project.backend.source.MemberDataSource
import com.valberix.project.profile.UserManager
import com.valberix.project.profile.UserPreference

class MemberViewModel : SharedViewModel() {
    private val mMemberDataSource = MemberDataSource()
    private val mCourseDataSource = CourseDataSource()

    /**
     * Last grade read from a successful member fetch in refreshData; 0 until one arrives, and
     * refreshData then falls back to the stored grade config.
     */
    private var mMemberGrade = 0 //VIP等级
    /**
     * 0 means refresh() reloads the member's own grade; any other value makes refresh() repeat
     * that browse.
     */
    private var mBrowseGrade = 0 //选择查看等级

    fun refreshLearnCardData() {
        refreshSource("ACTION_HOME", {
            val home = Flavor.Home()
            // Starts at 1, so a logged-out user or a failed member fetch loads grade 1; a
            // logged-in member with grade 0 instead gets the grade from UserPreference.
            var mGrade = 1
            if (UserManager.getInstance().isLogin()) {
                val action = mMemberDataSource.fetchMemberInfo()
                if (action is ResponseAction.Success) {
                    val data = action.data
                    if (data is MemberBean) {
                        home.memberInfo = data
                        mGrade = home.memberInfo.grade
                    }
                }
            }
            if (mGrade == 0) {
                mGrade = UserPreference.getInstance().getGradeConfig().grade
            }
            val newsAction = mMemberDataSource.fetchVirtualNews()
            if (newsAction is ResponseAction.Success) {
                home.virtualsUsers = newsAction.data as MutableList<String>
            }
            //学习课程
            val orders: ArrayList<Int> = ArrayList()
            orders.add(3)
            orders.add(4)
            val coursesAction = mMemberDataSource.fetchSubsCourseList(mGrade, orders)
            if (coursesAction is ResponseAction.Success) {
                home.courseList = coursesAction.data as MutableList<SyncCourseBean>
            }
            // Runs even when the member fetch was skipped, reading subscriptions from whatever
            // memberInfo Flavor.Home starts with.
            syncMyCourses(home.courseList, home.memberInfo.subscriptions)
            ResponseAction.Success(home)
        })
    }


    /**
     * Same as the no-argument overload, but the caller's grade is used as given, with no fallback
     * when it is 0.
     */
    fun refreshLearnCardData(grade: Int) {
        refreshSource("ACTION_HOME", {
            val home = Flavor.Home()

            if (UserManager.getInstance().isLogin()) {
                val action = mMemberDataSource.fetchMemberInfo()
                if (action is ResponseAction.Success) {
                    val data = action.data
                    if (data is MemberBean) {
                        home.memberInfo = data
                    }
                }
            }
            val newsAction = mMemberDataSource.fetchVirtualNews()
            if (newsAction is ResponseAction.Success) {
                home.virtualsUsers = newsAction.data as MutableList<String>
            }
            //学习课程
            val orders: ArrayList<Int> = ArrayList()
            orders.add(3)
            orders.add(4)
            val coursesAction = mMemberDataSource.fetchSubsCourseList(grade, orders)
            if (coursesAction is ResponseAction.Success) {
                home.courseList = coursesAction.data as MutableList<SyncCourseBean>
            }
            syncMyCourses(home.courseList, home.memberInfo.subscriptions)
            ResponseAction.Success(home)
        })
    }

    fun fetchQrcode(grade: Int, succeed: ((Any) -> Unit)? = null, failed: ((Throwable) -> Unit)? = null) {
        request({
            mMemberDataSource.fetchQrCode(grade)
        }, succeed, failed)
    }

    //标记已订阅的课程
    private fun syncMyCourses(
        courses: List<SyncCourseBean>,
        subscriptions: List<SubscriptionBean>
    ) {
        // Nothing is marked when either list is empty; otherwise every course whose skuId equals
        // any subscription's order SKU is flagged, in place.
        if (courses.isNotEmpty() && subscriptions.size > 0) {
            for (course in courses) {
                val skuId: Long = course.skuId
                for (subscription in subscriptions) {
                    if (skuId == subscription.getOrderSku()) {
                        course.setIsMySubCourse(1)
                    }
                }
            }
        }
    }

    /**
     * Builds a new list with subscribed courses first, in subscription order, then the rest in
     * their original order, keeping only the first course seen per courseId. Example: courses
     * A(sku 1, id 10), B(sku 2, id 20), C(sku 3, id 10) with one subscription of sku 3 gives [C,
     * B]; C takes that subscription's expire date, and A is dropped because id 10 is already used.
     */
    private fun matchPurchasedCourses(
        grade: Int,
        courses: MutableList<SyncCourseBean>,
        subscriptions: List<SubscriptionBean>
    ): MutableList<SyncCourseBean> {
        val syncCourses = java.util.ArrayList<SyncCourseBean>()
        val filterIds: HashSet<Long> = HashSet<Long>()
        subscriptions.forEach { subscription ->
            courses.forEach { course ->
                if (subscription.getOrderSku() == course.skuId) {
                    course.setIsMySubCourse(1)
                    // Every matching course is flagged, but only the first match per courseId gets
                    // an expire date and a slot in the list.
                    if (!filterIds.contains(course.courseId)) {
                        course.expireTs = subscription.getExpireDate()
                        filterIds.add(course.courseId)
                        course.memberGrade = grade
                        syncCourses.add(course)
                    }
                }
            }
        }
        //再补充其他课程到后面
        courses.forEach { course ->
            if (!filterIds.contains(course.courseId)) {
                course.memberGrade = grade
                filterIds.add(course.courseId)
                syncCourses.add(course)
            }
        }
        return syncCourses
    }


    fun refresh() {
        if (mBrowseGrade == 0) {
            //选择当前会员的数据
            refreshMember()
        } else {
            browse(mBrowseGrade)
        }
    }

    //刷新当前会员数据
    fun refreshMember() {
        // Clearing the browse grade first means refreshData sets it back to the member's grade
        // once the fetch succeeds.
        mBrowseGrade = 0
        refreshData(mMemberGrade)
    }

    //浏览会员数据
    fun browse(grade: Int) {
        mBrowseGrade = grade
        refreshData(grade)
    }

    private fun refreshData(grade: Int) {
        refreshSource("ACTION_HOME", {
            val home = Flavor.Home()
            if (UserManager.getInstance().isLogin()) {
                val memberAction = mMemberDataSource.fetchMemberInfo()
                if (memberAction is ResponseAction.Success) {
                    val data = memberAction.data
                    if (data is MemberBean) {
                        home.memberInfo = data
                        // Only filled when no grade was being browsed, so a later refresh()
                        // browses the member's own grade rather than the 0 state.
                        if (mBrowseGrade == 0) {
                            mBrowseGrade = data.grade
                        }
                        mMemberGrade = data.grade //更新当前的会员
                    }
                }
            }
            // Order of choice: the grade passed in, then the member grade just fetched, then the
            // stored grade config. Example: refreshMember with mMemberGrade 0 and a login
            // returning grade 2 loads grade 2.
            var mGrade = grade
            if (mGrade == 0) {
                mGrade = if (mMemberGrade == 0) {
                    UserPreference.getInstance().getGradeConfig().grade
                } else mMemberGrade
            }
            //学习课程
            val orders: ArrayList<Int> = ArrayList()
            orders.add(3)
            orders.add(4)
            val coursesAction = mMemberDataSource.fetchSubsCourseList(mGrade, orders)
            if (coursesAction is ResponseAction.Success) {
                val courses = coursesAction.data as MutableList<SyncCourseBean>
                // Subscribed courses move to the front and duplicate course ids are removed,
                // unlike the in-place marking in refreshLearnCardData.
                home.courseList = matchPurchasedCourses(mGrade, courses, home.memberInfo.subscriptions)
            }
            //banner
            val bannerAction = mMemberDataSource.fetchMemberBanner(mGrade)
            if (bannerAction is ResponseAction.Success) {
                val data = bannerAction.data
                // The banner list is checked only as some MutableList; its element type is not
                // checked.
                if (data is MutableList<*>) {
                    home.banners = data as MutableList<HomeBanner>
                }
            }
            //精选
            val selectAction = mCourseDataSource.fetchCourses(mGrade, 1L)
            if (selectAction is ResponseAction.Success) {
                val select = selectAction.data as Flavor.Collection<CourseBean>
                home.selectCourses = select.list
            }
            // Records the grade actually used after fallback, which can differ from the grade
            // argument when that was 0.
            home.currentGrade = mGrade //设置网络请求的等级
            ResponseAction.Success(home)
        })
    }
}
