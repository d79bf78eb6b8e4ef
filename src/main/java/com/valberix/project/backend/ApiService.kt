/*
 * Declares the backend HTTP endpoints as Retrofit suspend functions. Each call runs one request
 * inside the caller's coroutine and returns the raw Response, whose body is the shared RawResponse
 * envelope around a bean, a list or an untyped payload, so callers check both the HTTP status and
 * the envelope before reading data. Paged list calls share offset and limit queries that default
 * to 1 and 10 when left out. Most user-scoped endpoints take the user id as a path segment, and a
 * few are typed with a nullable Response, so callers need a null check there.
 */
package com.valberix.project.backend

import com.valberix.project.backend.beans.AvatarBean
import com.valberix.project.backend.beans.CheckUserCommentBean
import com.valberix.project.backend.beans.CommentBean
import com.valberix.project.backend.beans.CouponBean
import com.valberix.project.backend.beans.CouponUseBean
import com.valberix.project.backend.beans.CourseBean
import com.valberix.project.backend.beans.HomeBanner
import com.valberix.project.backend.beans.LiveBean
import com.valberix.project.backend.beans.MemberBean
import com.valberix.project.backend.beans.MemerQrcodeBean
import com.valberix.project.backend.beans.MessageBean
import com.valberix.project.backend.beans.MetaBean
import com.valberix.project.backend.beans.NotificationStatusBean
import com.valberix.project.backend.beans.OrderBean
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.backend.beans.PayWayBean
import com.valberix.project.backend.beans.PromotionStatusBean
import com.valberix.project.backend.beans.RecommendBasicBean
import com.valberix.project.backend.beans.RecommendBasicBeanV2
import com.valberix.project.backend.beans.RecordBean
import com.valberix.project.backend.beans.SchedulesBean
import com.valberix.project.backend.beans.SectionBean
import com.valberix.project.backend.beans.SyncCourseBean
import com.valberix.project.backend.beans.TagBean
import com.valberix.project.backend.beans.TeacherBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.beans.VersionBean

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    @GET("v1/meta/categories/apps")
    suspend fun fetchCategories(): Response<RawResponse<MetaBean>>

    @GET("v1/tags")
    suspend fun fetchTags(): Response<RawResponse<List<TagBean>>>

    /**
     * Grade and category are required filters, and the default offset is 1, not 0, so a caller
     * counting pages from zero must pass offset explicitly.
     */
    @GET("v1/teachers")
    suspend fun fetchTeachers(
        @Query("grade") grade: Int,
        @Query("category") category: Long,
        @Query("offset") offset: Int = 1,
        @Query("limit") limit: Int = 10
    ): Response<RawResponse<List<TeacherBean>>>

    /**
     * The map is written as the request body by whichever converter the Retrofit instance carries,
     * and its keys are not checked here; modifyComment sends the same kind of map with the comment
     * id added to the path.
     */
    @POST("v1/users/{id}/comments")
    suspend fun postComment(
        @Path("id") id: Long,
        @Body map: HashMap<String, Any>
    ): Response<RawResponse<Any>>

    @PUT("v1/users/{id}/comments/{commentId}")
    suspend fun modifyComment(
        @Path("id") id: Long,
        @Path("commentId") commentId: Long,
        @Body map: HashMap<String, Any>
    ): Response<RawResponse<Any>>

    @GET("v1/users/{id}/comments")
    suspend fun fetchComments(@Path("id") id: Long): Response<RawResponse<List<CommentBean>>>

    @GET("v1/courses")
    suspend fun fetchCourses(
        @Query("grade") grade: Int,
        @Query("category") category: Long,
        @Query("offset") offset: Int = 1,
        @Query("limit") limit: Int = 10
    ): Response<RawResponse<List<CourseBean>>>

    @GET("v1/courses/{id}")
    suspend fun fetchCourseDetail(@Path("id") id: Long): Response<RawResponse<CourseBean>>

    /**
     * The channel argument goes out under the query name channelDetailId, and the payload is a
     * plain String rather than a bean.
     */
    @GET("pay/payment/v2/pay/app")
    suspend fun preparePayment(
        @Query("channelDetailId") channel: Int,
        @Query("payOrderCode") payOrderCode: String
    ): Response<RawResponse<String>>

    @GET("v1/payment/{payOrderCode}")
    suspend fun getPayGroupDetail(@Path("payOrderCode") payOrderCode: String): Response<RawResponse<PayWayBean>>

    @GET("v1/users/{id}/skus/{skuId}/payments")
    suspend fun fetchPaymentStatus(
        @Path("id") id: Long,
        @Path("skuId") skuId: Long
    ): Response<RawResponse<OrderStatusBean>>

    /**
     * Retrofit turns the list into one skuId parameter per element, so [3, 7] sends
     * skuId=3&skuId=7, and an empty list sends no skuId at all.
     */
    @GET("v2/users/status/payments")
    suspend fun fetchPaymentStatusV2(@Query("skuId") skuids: List<Long>): Response<RawResponse<Any>>

    @GET("v1/promotions/{code}/users/status")
    suspend fun fetchPromotionStatus(@Path("code") code: String): Response<RawResponse<List<PromotionStatusBean>>>

    @GET("v1/courses/{id}/sessions")
    suspend fun fetchCourseSections(
        @Path("id") id: Long,
        @Query("offset") offset: Int = 1,
        @Query("limit") limit: Int = 10
    ): Response<RawResponse<List<SectionBean>>>

    /**
     * The Int.MAX_VALUE limit asks for every course in one response, and no offset parameter is
     * declared, so this call never pages.
     */
    @GET("v1/users/{id}/courses")
    suspend fun fetchUserCourses(
        @Path("id") id: Long,
        @Query("limit") limit: Int = Int.MAX_VALUE
    ): Response<RawResponse<List<CourseBean>>>

    /**
     * Both bounds are sent as raw Long query values in whatever unit the caller uses;
     * fetchUserClasses takes the same range but returns a SchedulesBean instead of a list.
     */
    @GET("v1/users/{id}/calendars")
    suspend fun fetchUserCalendars(
        @Path("id") id: Long,
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long
    ): Response<RawResponse<List<Long>>>

    @GET("v1/users/{id}/calendars/details")
    suspend fun fetchUserClasses(
        @Path("id") id: Long,
        @Query("startTime") startTime: Long,
        @Query("endTime") endTime: Long
    ): Response<RawResponse<SchedulesBean>>

    @GET("v1/users/{id}/details")
    suspend fun fetchUserInfo(@Path("id") id: Long): Response<RawResponse<UserBean>>

    @PUT("v1/users/{id}/details")
    suspend fun updateUserInfo(
        @Path("id") id: Long,
        @Body map: HashMap<String, Any>
    ): Response<RawResponse<UserBean>>

    /**
     * The order code is a String here, as is the id in fetchOrderDetail, while user ids elsewhere
     * are Long.
     */
    @DELETE("v1/orders/{orderCode}")
    suspend fun cancelOrder(@Path("orderCode") orderCode: String): Response<RawResponse<Any>>

    /**
     * Returns an OrderStatusBean, the same type that fetchPaymentStatus returns.
     */
    @POST("v1/users/{id}/orders")
    suspend fun submitOrder(
        @Path("id") id: Long,
        @Body map: HashMap<String, Any>
    ): Response<RawResponse<OrderStatusBean>>

    /**
     * The status filter has no default, so every caller must choose one.
     */
    @GET("v1/users/{id}/orders")
    suspend fun fetchOrderList(
        @Path("id") id: Long,
        @Query("orderShowStatus") status: Int,
        @Query("offset") offset: Int = 1,
        @Query("limit") limit: Int = 10
    ): Response<RawResponse<List<OrderBean>>>//订单列表

    @GET("v1/users/{id}/orders/counts")
    suspend fun fetchOrderCount(@Path("id") id: Long): Response<RawResponse<Any>>//订单数量

    @GET("v1/orders/{id}/details")
    suspend fun fetchOrderDetail(@Path("id") id: String): Response<RawResponse<OrderBean>>//订单详情

    @GET("v1/users/{id}/notifications")
    suspend fun fetchNotifications(
        @Path("id") id: Long,
        @Query("offset") offset: Int = 1,
        @Query("limit") limit: Int = 10
    ): Response<RawResponse<List<MessageBean>>>//消息通知列表

    /**
     * Status defaults to 0, so leaving it out still sends status=0.
     */
    @GET("v1/users/{id}/statics/messages")
    suspend fun fetchNotificationStatus(
        @Path("id") id: Long,
        @Query("status") status: Int = 0
    ): Response<RawResponse<List<NotificationStatusBean>>>//是否有未读消息

    @PUT("v1/users/{id}/notificationsStatus")
    suspend fun changeNotificationsStatus(@Path("id") id: Long): Response<RawResponse<Any>>//消息已读

    @GET("v1/users/{userId}/skus/{skuId}/comments")
    suspend fun checkUserComment(@Path("userId") userId: Long, @Path("skuId") skuId: Long): Response<RawResponse<CheckUserCommentBean>>//课程评论

    @GET("v1/users/{id}/courses/{skuId}/lessons/{lessonId}/url")
    suspend fun fetchLiveRoom(
        @Path("id") id: Long,
        @Path("skuId") skuId: Long,
        @Path("lessonId") lessonId: Long
    ): Response<RawResponse<LiveBean>>//直播视频播放

    @GET("v1/skus/{skuId}/lessons/{lessonId}/records")
    suspend fun fetchRecordRoom(
        @Path("skuId") skuId: Long,
        @Path("lessonId") lessonId: Long
    ): Response<RawResponse<RecordBean>>//录播视频播放

    /**
     * Both defaults are evaluated on each call: ver falls back to the fixed string, and channel
     * reads the top-level channel property, which queries WalleChannelReader again every time.
     */
    @GET("v1/updating")
    suspend fun getNewVersion(
        @Query("ver") ver: String = "1.0.6",
        @Query("channel") channel: String = com.valberix.project.backend.channel
    ): Response<RawResponse<VersionBean>>

    //优惠券
    @GET("v1/users/{id}/coupons")
    suspend fun fetchCoupons(
        @Path("id") id: Long,
        @Query("status") status: Int,
        @Query("offset") offset: Int = 1,
        @Query("limit") limit: Int = 10
    ): Response<RawResponse<List<CouponBean>>>

    /**
     * Uses the same path as fetchCoupons and fetchAllCoupons, but this variant sends no status,
     * asks for up to 100 items, adds type=5 by default and leaves the payload untyped.
     */
    @GET("v1/users/{id}/coupons")
    suspend fun fetchCouponsByType(
        @Path("id") id: Long,
        @Query("offset") offset: Int = 1,
        @Query("limit") limit: Int = 100,
        @Query("type") type: Int = 5
    ): Response<RawResponse<Any>>

    /**
     * The result is untyped, so the caller must interpret the envelope itself to learn whether the
     * coupon applies to the sku.
     */
    @GET("v1/users/{id}/coupons/{couponId}/validation/{skuId}")
    suspend fun checkCouponValid(
        @Path("id") id: Long,
        @Path("couponId") couponId: Long,
        @Path("skuId") skuId: Long
    ): Response<RawResponse<Any>>

    @GET("v1/users/{userId}/coupons/{couponId}")
    suspend fun getCouponDetail(
        @Path("userId") userId: Long,
        @Path("couponId") couponId: Long
    ): Response<RawResponse<CouponBean>>

    /**
     * The declared Response is nullable, so callers must use a safe call before reading it.
     */
    @GET("v1/coupons/{id}")
    suspend fun fetchCouponDetail(@Path("id") id: Long): Response<RawResponse<CouponBean>>?

    @GET("v1/users/{id}/coupons")
    suspend fun fetchAllCoupons(
        @Path("id") id: Long,
        @Query("offset") offset: Int = 1,
        @Query("limit") limit: Int = 100
    ): Response<RawResponse<List<CouponBean>>>

    @POST("v1/users/{id}/couponSerials/{serialNo}")
    suspend fun exChangeCoupon(@Path("id") id: Long, @Path("serialNo") serialNo: String): Response<RawResponse<Any>>?
    //优惠券使用说明
    @GET("v1/coupons/{type}/rules")
    suspend fun getCouponRule(@Path("type") type: Int = 1): Response<RawResponse<CouponUseBean>>

    /**
     * Each MultipartBody.Part carries its own form name and headers, so the caller builds the
     * image field, and Retrofit joins the parts in list order into one multipart body.
     */
    @Multipart
    @POST("v1/avatars")
    suspend fun postAvatar(@Part parts: List<MultipartBody.Part>): Response<RawResponse<AvatarBean>>

    /**
     * dev defaults to 2 in this call and in the other calls that take it, and the V2 variant below
     * uses a different path and returns RecommendBasicBeanV2.
     */
    @GET("v1/recommends/basic")
    suspend fun fetchBasic(
        @Query("grade") grade: Int,
        @Query("dev") dev: Int = 2
    ): Response<RawResponse<RecommendBasicBean>>

    @GET("v2/recommends/basics")
    suspend fun fetchBasicV2(
        @Query("grade") grade: Int,
        @Query("dev") dev: Int = 2
    ): Response<RawResponse<RecommendBasicBeanV2>>

    /**
     * This call takes no offset or limit, so the whole list comes back in one response.
     */
    @GET("v1/recommends/freeCourses")
    suspend fun fetchRecommendCourses(
        @Query("grade") grade: Int,
        @Query("category") category: Long
    ): Response<RawResponse<List<CourseBean>>>

    //获取刷新token
    @PUT("v1/sessions/{id}")
    suspend fun refreshSession(
        @Path("id") id: Long,
        @Query("dev") dev: Int = 2
    ): Response<RawResponse<Any>>?

    //获取会员二维码
    @GET("v2/qrCodes/members/grades/{grade}")
    suspend fun fetchMemberQrCode(
        @Path("grade") grade: Int
    ): Response<RawResponse<MemerQrcodeBean>>?

    @GET("v2/metas/users/members")
    suspend fun fetchMemberVirtualNews(): Response<RawResponse<List<String>>>?

    @GET("v2/banners/members")
    suspend fun fetchMemberBanner(@Query("grade") grade: Int): Response<RawResponse<List<HomeBanner>>>?

    @GET("v2/skus/subs/members")
    suspend fun fetchSubCourse(@Query("grade") grade: Int, @Query("type") types: List<Int>): Response<RawResponse<List<SyncCourseBean>>>

    /**
     * Sends no parameters at all, and its Response is nullable like the other member calls just
     * above it.
     */
    @GET("v2/members/info")
    suspend fun fetchMemberInfo(): Response<RawResponse<MemberBean>>?
}
