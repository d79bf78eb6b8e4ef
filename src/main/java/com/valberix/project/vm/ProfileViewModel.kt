/*
 * Connects profile screens to ProfileDataSource and LiveDataSource through the store inherited
 * from SharedViewModel. Cached data is read with fetchSource, refreshSource or loadMoreSource
 * under action keys such as "ACTION_SCHEDULES". Some of these calls pass an ItemHandler that
 * combines the cached value (old) with the newly fetched value (o). One-off calls go through
 * request and report to succeed or failed callbacks. Most methods act only when
 * UserManager.instance.user is non-null. The schedules merge reuses courses cached under
 * "ACTION_USER_COURSES", and mSchemas remembers which schedule ranges were already requested.
 */
package com.valberix.project.vm

import com.sj.arch.app.SharedViewModel
import com.sj.arch.redux.IStore
import com.sj.arch.redux.ItemHandler
import com.sj.arch.redux.ResponseAction
import com.sj.arch.redux.createSharedStore
import com.valberix.project.SKLApp
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.AvatarBean
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.LiveBean
import com.valberix.project.backend.beans.MessageBean
import com.valberix.project.backend.beans.NotificationStatusBean
import com.valberix.project.backend.beans.RecordBean
import com.valberix.project.backend.beans.SchedulesBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.exceptions.InternalException
import com.valberix.project.backend.exceptions.NetworkUnAvailableException
import com.valberix.project.backend.source.LiveDataSource
import com.valberix.project.backend.source.ProfileDataSource
import com.valberix.project.profile.UserManager
import com.valberix.project.utils.FileUtils
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.indicator.showToast

import java.io.File
import java.util.Date

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ProfileViewModel : SharedViewModel() {
    override val store: IStore
        get() = createSharedStore()
    val mDataSource = ProfileDataSource()

    // ids of the schedule ranges that were already requested
    private val mSchemas = HashSet<String>()

    private val mLiveDataSource = LiveDataSource()

    /**
     * Clearing the schemas as well lets fetchUserSchedules request every range again after the
     * cache is cleared.
     */
    override fun clearCache() {
        super.clearCache()
        clearSchemas()
    }

    fun clearSchemas() {
        mSchemas.clear()
    }
    /**
     * fetch the User Courses
     */
    fun fetchUserCourses() {
        // Does nothing when no user is logged in. The courses are stored under
        // "ACTION_USER_COURSES", which mergeUserCoursesInfo reads back.
        UserManager.instance.user?.let {
            fetchSource("ACTION_USER_COURSES") {
                mDataSource.fetchUserCourses(it.id)
            }
        }
    }

    /**
     * refresh the User Courses
     */
    fun refreshUserCourses() {
        UserManager.instance.user?.let {
            refreshSource("ACTION_USER_COURSES") {
                mDataSource.fetchUserCourses(it.id)
            }
        }
    }
    /**
     * compress, upload and update the avatar
     */
    fun postUserAvatar(
        avatarUrl: String,
        succeed: ((UserBean) -> Unit)? = null,
        failed: ((Throwable) -> Unit)? = null
    ) {
        //compress the img
        val luBan = Luban.with(SKLApp.appContext!!)
            .load(avatarUrl).ignoreBy(100)
        // Compressed images are written to the app's private image directory. Upload starts only
        // from onSuccess, after Luban has finished.
        luBan.setTargetDir(FileUtils.getPrivateImageDir(SKLApp.appContext!!))
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(file: File?) {
                    if (file != null) {
                        UserManager.instance.user?.let {
                            request({
                                // Runs in two steps. The compressed file is uploaded first, then
                                // the returned avatarUrl is saved with updateUserInfo. The result
                                // of that second call is what succeed receives.
                                when (val res = mDataSource.postUserAvatar(it.id, file.absolutePath)) {
                                    is ResponseAction.Error -> {
                                        // The upload's own error is replaced by a generic
                                        // InternalException.
                                        ResponseAction.Error(InternalException())
                                    }
                                    else -> {
                                        // An upload success whose data is not an AvatarBean is
                                        // treated as an error, so updateUserInfo is never called
                                        // with a missing URL.
                                        val data = (res as ResponseAction.Success).data as? AvatarBean
                                        if (data == null) ResponseAction.Error(InternalException())
                                        else mDataSource.updateUserInfo(it.id, img = data.avatarUrl)
                                    }
                                }
                            },succeed,failed)
                        }
                    } else ("上传头像失败！").showToast()
                }

                // Compression failure shows a toast and calls the failed callback.
                override fun onError(e: Throwable?) {
                    ("上传头像失败！").showToast()
                    // A null error from the compressor is replaced with InternalException, so
                    // failed always receives a non-null Throwable.
                    failed?.invoke(e ?: InternalException())
                }
            })
            .launch()
    }

    /**
     * change the status of notification
     */
    fun changeNotificationStatus() {
        (UserManager.instance.user)?.let {
            refreshSource("ACTION_USER_NOTIFICATIONS",
                { mDataSource.changeNotificationsStatus(it.id) },
                object : ItemHandler {
                    // Ignores the server result o and marks every cached message as read (status
                    // 1) in place. It handles both a bare message collection and a Notification
                    // wrapper. Any other cached value is returned unchanged.
                    override fun handle(old: Any?, o: Any?): Any? {
                        if (old is Flavor.Collection<*>) {
                            (old.list as List<MessageBean>).forEach {
                                it.status = 1
                            }
                        } else if (old is Flavor.Notification) {
                            old.messages?.list?.forEach {
                                it.status = 1
                            }
                        }
                        return old
                    }

                })
        }
    }

    fun fetchUserSchedules(id: String, startTime: Long, endTimeLong: Long) {
        UserManager.instance.user?.let {
            if (!mSchemas.contains(id)) {
                // The id is recorded before the request is made. Any later call with the same id
                // makes no request until clearSchemas or clearCache empties the set.
                mSchemas.add(id)
                refreshSource("ACTION_USER_SCHEMAS", {
                    mDataSource.fetchUserCalendars(it.id, startTime, endTimeLong)
                }, object : ItemHandler {
                    override fun handle(old: Any?, o: Any?): Any? {
                        // Appends the fetched timestamps to the cached UserSchedules, so requested
                        // ranges accumulate. With no cached schedules, a new UserSchedules is
                        // created. If o is not a list, that new object stays empty.
                        val schedules = if (old is Flavor.UserSchedules && o is MutableList<*>) {
                            old.data.addAll(o as MutableList<Long>)
                            old
                        } else Flavor.UserSchedules().also {
                            if (o is MutableList<*>) {
                                it.data.addAll(o as MutableList<Long>)
                            }
                        }
                        return schedules
                    }

                })
            }
        }
    }


    /**
     * refresh the user
     */
    fun refreshUser() {
        UserManager.instance.user?.let {
            refreshSource("ACTION_USER_INFO") {
                mDataSource.getUserInfo(it.id)
            }
        }
    }

    /**
     * refresh session
     */
    fun refreshSession(
        succeed: ((Any?) -> Unit)? = null,
        failed: ((Throwable) -> Unit)? = null
    ) {
        UserManager.instance.user?.let {
            // Returns without calling either callback when no user is logged in.
            request({
                mDataSource.refreshSession(it.id)
            }, succeed, failed)
        }
    }


    /**
     * fetch the live room
     */
    fun fetchLiveRoom(
        skuId: Long,
        lessonId: Long,
        succeed: ((LiveBean) -> Unit)? = null,
        failed: ((Throwable) -> Unit)? = null
    ) {
        UserManager.instance.user?.let {
            // Uses the logged-in user's id together with the course sku and lesson ids.
            request({
                mLiveDataSource.fetchLiveRoom(it.id, skuId, lessonId)
            }, succeed, failed)
        }
    }

    /**
     * fetch the video
     */
    fun fetchVideoRoom(
        skuId: Long,
        lessonId: Long,
        succeed: ((RecordBean) -> Unit)? = null,
        failed: ((Throwable) -> Unit)?
    ) {
        // Unlike most methods here, this does not require a logged-in user.
        request({
            mLiveDataSource.fetchVideo(skuId, lessonId)
        }, succeed, failed)
    }

    /**
     * update user info
     */
    fun updateUserInfo(
        id: Long,
        name: String? = null,
        img: String? = null,
        nick: String? = null,
        gender: Int? = null,
        birthday: Long? = null,
        location: Int? = null,
        interested: Array<Long>? = null,
        learningPhase: Int? = null,
        succeed: ((Any?) -> Unit)? = null,
        failed: ((Throwable) -> Unit)? = null
    ) {
        // The id is taken from the caller, not from UserManager. The optional fields are passed
        // through as given, including nulls.
        request({
            mDataSource.updateUserInfo(
                id,
                name,
                img,
                nick,
                gender,
                birthday,
                location,
                interested,
                learningPhase
            )
        }, succeed, failed)
    }

    /**
     * Fetch the [UserCoursesInfo]
     */
    fun fetchUserCoursesInfo() {
        UserManager.instance.user?.let {
            fetchSource("ACTION_SCHEDULES") {
                // The merge runs for today's date.
                Date().time.let { time ->
                    mergeUserCoursesInfo(
                        it,
                        TimeUtils.getYear(time),
                        TimeUtils.getMonth(time),
                        TimeUtils.getDay(time)
                    )
                }
            }
        }
    }

    /**
     * Refresh  the [UserCoursesInfo]
     */
    fun refreshUserCoursesInfo() {
        UserManager.instance.user?.let {
            refreshSource("ACTION_SCHEDULES") {
                // Removing the cached courses makes mergeUserCoursesInfo fetch them from the
                // server again instead of reusing the old list.
                store.removeState("ACTION_USER_COURSES")
                // Keeps the day the user last selected. A null or 0 selectedTime falls back to
                // today.
                val time = (store.getValue("ACTION_SCHEDULES") as Flavor.UserCoursesInfo?)?.data?.selectedTime
                time?.let { t ->
                    if (t != 0L) {
                        return@refreshSource mergeUserCoursesInfo(
                            it,
                            TimeUtils.getYear(t),
                            TimeUtils.getMonth(t),
                            TimeUtils.getDay(t)
                        )
                    }
                }
                return@refreshSource Date().time.let { now ->
                    mergeUserCoursesInfo(
                        it,
                        TimeUtils.getYear(now),
                        TimeUtils.getMonth(now),
                        TimeUtils.getDay(now)
                    )
                }
            }
        }
    }

    private suspend fun mergeUserCoursesInfo(user: UserBean, curYear: Int, curMonth: Int, curDay: Int): ResponseAction {
        // The day's range runs from hour 0 to hour 24 of the given date. Both the courses merge
        // and fetchUserClasses query the classes for that range.
        val startTime = TimeUtils.getMilliseconds(curYear, curMonth, curDay, 0)
        val endTime = TimeUtils.getMilliseconds(curYear, curMonth, curDay, 24)
        // Cached courses are reused. Only when none are cached are they fetched here.
        var courses = (store.getValue("ACTION_USER_COURSES") as List<CourseBean>?)
        if (courses == null) {
            val res = mDataSource.fetchUserCourses(user.id)
            courses = if (res is ResponseAction.Success) {
                (res.data as? MutableList<CourseBean>).also {
                    // The fetched courses are dispatched into the store, so the next merge finds
                    // them at the cache read above.
                    store.dispatch(res)
                }
            } else return ResponseAction.Error(NetworkUnAvailableException())
        }

        // A failed class fetch still yields Success. The result then holds only the course list,
        // with data left unset.
        val r = mDataSource.fetchUserClasses(user.id, startTime, endTime)
        return Flavor.UserCoursesInfo().apply {
            // Courses with status 4 are left out of the merged list.
            list = courses?.filter { it.status != 4 }?.toMutableList()
            if (r is ResponseAction.Success) data = r.data as? SchedulesBean
        }.let {
            ResponseAction.Success(
                it
            )
        }
    }

    /**
     * Both requests run one after the other. A failed notification-status fetch still gives
     * Success with only the messages. Only a failed message fetch returns Error.
     */
    private suspend fun mergeNotificationActions(id: Long): ResponseAction {
        val notificationStatusAction = mDataSource.fetchNotificationStatus(id)
        val userNotificationsAction_original = mDataSource.fetchUserNotifications(id)
        if (userNotificationsAction_original is ResponseAction.Success) {
            return if (notificationStatusAction is ResponseAction.Success)
                ResponseAction.Success(
                    Flavor.Notification(
                        userNotificationsAction_original.data as? Flavor.Collection<MessageBean>,
                        notificationStatusAction.data as? MutableList<NotificationStatusBean>
                    )
                )
            else ResponseAction.Success(
                Flavor.Notification(
                    userNotificationsAction_original.data as? Flavor.Collection<MessageBean>
                )
            )
        } else return ResponseAction.Error(InternalException())

    }


    /**
     * Fetch the [UserCoursesInfo]
     */
    fun fetchUserClasses(curYear: Int, curMonth: Int, curDay: Int) {
        // Example: calling this twice for the same day computes the same hour-0 time. The second
        // call finds selectedTime equal to it and returns without a request.
        val user = UserManager.instance.user
        val time = TimeUtils.getMilliseconds(curYear, curMonth, curDay, 0)
        user?.let {
            val cachedClasses = (store.getValue("ACTION_SCHEDULES") as Flavor.UserCoursesInfo?)
            cachedClasses?.let {
                if (cachedClasses.data?.selectedTime == time) {
                    return
                }
            }
            refreshSource("ACTION_SCHEDULES", {
                val endTime = TimeUtils.getMilliseconds(curYear, curMonth, curDay, 24)
                mDataSource.fetchUserClasses(it.id, time, endTime)
            }, object : ItemHandler {
                // Replaces only the schedules part of the cached info and keeps its course list.
                // With nothing cached, a new info holding just the schedules is created.
                override fun handle(old: Any?, o: Any?): Any? {
                    val info = if (old is Flavor.UserCoursesInfo && o is SchedulesBean) {
                        old.also { it.data = o }
                    } else Flavor.UserCoursesInfo().also {
                        if (o is SchedulesBean) {
                            it.data = o
                        }
                    }
                    return info
                }

            })
        }

    }


    fun fetchNotifications() {
        UserManager.instance.user?.let {
            fetchSource("ACTION_USER_NOTIFICATIONS") {
                // Shares mergeNotificationActions with refreshNotifications. The two differ only
                // in fetchSource versus refreshSource.
                mergeNotificationActions(it.id)

            }
        }
    }

    fun refreshNotifications() {
        UserManager.instance.user?.let {
            refreshSource("ACTION_USER_NOTIFICATIONS") {
                mergeNotificationActions(it.id)

            }
        }
    }

    fun loadMoreNotifications() {
        UserManager.instance.user?.let {
            loadMoreSource("ACTION_USER_NOTIFICATIONS", {
                // The page number comes from the cached messages. Page 2 is used when nothing is
                // cached or nextPage is null.
                val cached = store.getValue("ACTION_USER_NOTIFICATIONS") as Flavor.Notification?
                val nextPage = cached?.messages?.nextPage ?: 2
                mDataSource.fetchUserNotifications(it.id, nextPage)
            }, object : ItemHandler {
                override fun handle(old: Any?, o: Any?): Any? {
                    // Merges the page only when a Notification is cached. Otherwise the cached
                    // value is returned untouched.
                    if (old is Flavor.Notification && o is Flavor.Collection<*>) {
                        (o as Flavor.Collection<MessageBean>)
                        // Inserts the fetched page at index 0 of the cached items. The cached
                        // pagination is then replaced, so the next load reads the new nextPage.
                        old.messages?.items?.addAll(0, o.list)
                        old.messages?.paginationBean = o.paginationBean
                    }
                    return old

                }

            })
        }
    }


}
