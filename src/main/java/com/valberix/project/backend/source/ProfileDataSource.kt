package com.valberix.project.backend.source

import com.sj.arch.redux.ResponseAction
import com.valberix.project.backend.Api
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.MessageBean
import com.valberix.project.backend.beans.SchedulesBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.exceptions.InternalException
import com.valberix.project.profile.UserManager
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Each method turns an Api call into a ResponseAction through createAction. Reducers map a failed
 * response to an error that carries the response code.
 */
class ProfileDataSource : DataSource() {
    /**
     * 刷新 Session ID
     * @param userId 用户 ID
     * @return [ResponseAction]
     *      [ResponseAction.Success] 刷新 Session ID 成功
     *      [ResponseAction.Error] 刷新 Session ID 失败
     */
    suspend fun refreshSession(userId: Long) = createAction(request = {
        Api.instance?.refreshSession(userId)
    })

    /**
     * 获取用户信息，并保存到本地
     * @param id 用户 ID
     * @return [ResponseAction]
     *      [ResponseAction.Success] 获取用户信息成功，返回 [UserBean]
     *      [ResponseAction.Error] 获取用户信息失败
     */
    suspend fun getUserInfo(id: Long) = createAction(request = {
        Api.instance?.fetchUserInfo(id)
    }, actionCreator = { response ->
        val data = response.data
        if (response.isSuccess) {
            // A successful response with null data still yields Success(null); only non-null users
            // are stored through UserManager.
            if (data != null) {
                UserManager.instance.keepUser(data)
            }
            ResponseAction.Success(data)
        } else {
            // The server code is kept in the exception so callers can tell failures apart.
            ResponseAction.Error(InternalException(response.code))
        }
    })

    /**
     * 获取用户的课程
     * @param id 用户 ID
     * @return [ResponseAction]
     *      [ResponseAction.Success] 获取课程成功，返回 [CourseBean] 列表
     *      [ResponseAction.Error] 获取课程失败
     */
    suspend fun fetchUserCourses(id: Long) = createAction(request = {
        Api.instance?.fetchUserCourses(id)
    }, actionCreator = { response ->
        if (response.isSuccess) {
            // initExtra(true) is called on every course before the list is emitted, so consumers
            // receive already-initialised beans.
            response.data?.forEach { it.initExtra(true) }
            ResponseAction.Success(response.data)
        } else {
            ResponseAction.Error(InternalException(response.code))
        }
    })

    /**
     * 上传用户头像，要求为图像本地存储路径
     * @param id 用户 ID
     * @param file 图像文件路径
     * @return [ResponseAction]
     *      [ResponseAction.Success] 上传用户头像成功
     *      [ResponseAction.Error] 上传用户头像失败
     */
    suspend fun postUserAvatar(id: Long, file: String) = createAction(request = {
        val f = File(file)
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), f)
        builder.addFormDataPart("file", f.name, fileBody)
        builder.addFormDataPart("createUid", id.toString())
        Api.instance?.postAvatar(builder.build().parts())
    })

    /**
     * 更新用户信息，成功后重新获取用户信息并保存到本地
     * @param id 用户 ID
     * @param name 姓名
     * @param img 头像图片地址
     * @param nick 昵称
     * @param gender 性别
     * @param birthday 出生日期的时间戳
     * @param location 城市编号
     * @param interested 感兴趣的内容编号
     * @param learningPhase 学习阶段编号
     * @return [ResponseAction]
     *      [ResponseAction.Success] 更新用户信息成功，返回 [UserBean]
     *      [ResponseAction.Error] 更新用户信息失败
     */
    suspend fun updateUserInfo(
        id: Long,
        name: String? = null,
        img: String? = null,
        nick: String? = null,
        gender: Int? = null,
        birthday: Long? = null,
        location: Int? = null,
        interested: Array<Long>? = null,
        learningPhase: Int? = null,
    ) = createAction(request = {
        val body = hashMapOf<String, Any>()
        if (name?.trim()?.isNotEmpty() == true) body["name"] = name
        if (img?.trim()?.isNotEmpty() == true) body["img"] = img
        if (nick?.trim()?.isNotEmpty() == true) body["nick"] = nick
        if (gender != null) body["gender"] = gender
        if (birthday != null) body["birthday"] = birthday
        if (location != null) body["location"] = location
        if (interested != null) body["interested"] = interested
        if (learningPhase != null) body["learningPhase"] = learningPhase
        val response = Api.instance?.updateUserInfo(id, body)
        if (response != null && response.body() != null && response.body()?.code == 0) {
            // A successful update triggers a second request, so the reducer receives the fetched
            // user record rather than the update response. The update counts as successful only
            // when its body is present and its code is 0. Otherwise the update response itself is
            // passed on.
            Api.instance?.fetchUserInfo(id)
        } else {
            response
        }
    }, actionCreator = { response ->
        val data = response.data
        if (data != null) {
            // Unlike getUserInfo, non-null data is stored before isSuccess is checked, so it is
            // kept locally even when the reducer returns an error.
            UserManager.instance.keepUser(data)
        }
        if (response.isSuccess) {
            ResponseAction.Success(data)
        } else {
            ResponseAction.Error(InternalException(response.code))
        }
    })

    /**
     * 获取用户在指定时间段内的课程安排
     * @param id 用户 ID
     * @param startTime 时间段起始时间的时间戳
     * @param endTime 时间段截止时间的时间戳
     * @return [ResponseAction]
     *      [ResponseAction.Success] 获取用户在指定时间段内的课程安排成功，返回：[SchedulesBean]
     *      [ResponseAction.Error] 获取用户在指定时间段内的课程安排失败
     */
    suspend fun fetchUserClasses(id: Long, startTime: Long, endTime: Long) = createAction(request = {
        Api.instance?.fetchUserClasses(id, startTime, endTime)
    }, actionCreator = { response ->
        if (response.isSuccess) {
            // Stamps the requested start time onto the returned bean before it is emitted. A null
            // body is passed through as Success(null).
            response.data?.apply { selectedTime = startTime }
            ResponseAction.Success(response.data)
        } else {
            ResponseAction.Error(InternalException(response.code))
        }
    })

    /**
     * 获取用户在指定时间段内的日程
     * @param id 用户 ID
     * @param startTime 时间段起始时间的时间戳
     * @param endTime 时间段截止时间的时间戳
     * @return [ResponseAction]
     *      [ResponseAction.Success] 获取用户在指定时间段内的日程成功
     *      [ResponseAction.Error] 获取用户在指定时间段内的日程失败
     */
    suspend fun fetchUserCalendars(id: Long, startTime: Long, endTime: Long) = createAction(request = {
        Api.instance?.fetchUserCalendars(id, startTime, endTime)
    })

    /**
     * 获取当前用户的消息通知，每次 10 条，结果倒序排列
     * @param id 用户 ID
     * @param offset 分页偏移
     * @return [ResponseAction]
     *      [ResponseAction.Success] 获取当前用户的消息通知成功，返回 [Flavor.Collection]，[MessageBean]
     *      [ResponseAction.Error] 获取当前用户的消息通知失败
     */
    suspend fun fetchUserNotifications(id: Long, offset: Int = 1) = createAction(request = {
        Api.instance?.fetchNotifications(id, offset, 10)
    }, actionCreator = { response ->
        if (response.isSuccess) {
            // The result is reversed before being returned. The page size is fixed at 10. If data
            // is null, list is null, but the pagination is still wrapped.
            val list = response.data?.reversed()?.toMutableList()
            val pagination = response.pagination
            ResponseAction.Success(Flavor.Collection(list, pagination))
        } else {
            ResponseAction.Error(InternalException(response.code))
        }
    })

    /**
     * 将所有未读消息设置为已读
     *
     * @param id       用户 ID
     * @return [ResponseAction]
     *      [ResponseAction.Success] 将所有未读消息设置为已读成功
     *      [ResponseAction.Error] 将所有未读消息设置为已读失败
     */
    suspend fun changeNotificationsStatus(id: Long) = createAction(request = {
        Api.instance?.changeNotificationsStatus(id)
    })

    /**
     * 获取当前用户是否有未读消息
     * @param id 用户 ID
     * @return [ResponseAction]
     *      [ResponseAction.Success] 获取当前用户是否有未读消息成功
     *      [ResponseAction.Error] 获取当前用户是否有未读消息失败
     */
    suspend fun fetchNotificationStatus(id: Long) = createAction(request = {
        Api.instance?.fetchNotificationStatus(id)
    })

}
