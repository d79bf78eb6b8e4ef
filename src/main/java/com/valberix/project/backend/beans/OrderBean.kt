/*
 * Holds one order parsed by Gson from the JSON keys in the annotations and passes it between
 * Android components as a Parcelable. Non-null getters put defaults over the nullable fields. The
 * display getters build on those: status, remaining time, courses and price info decide the
 * labels, texts and prices shown. The parcel read and write orders must match field for field.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.google.gson.annotations.SerializedName
import com.valberix.project.utils.NumberUtils
import com.valberix.project.utils.TimeUtils

data class OrderBean(
        @SerializedName("status")
        var orderStatus: Int? = null,//订单状态
        @SerializedName("ts")
        var timeStamp: Long? = null,//时间戳
        @SerializedName("orderNo")
        var no: String? = null,//订单号
        @SerializedName("couponInfo")
        var usedCouponInfo: List<CouponBean>? = null,//优惠券信息
        @SerializedName("courseInfo")
        var attachedCourseInfo: List<CourseBean>? = null,//课程信息
        @SerializedName("payTime")
        var pTime: Long? = null,//支付时间
        @SerializedName("payChannel")
        var payWay: String? = null,//支付渠道
        @SerializedName("remainingPayTime")
        var remainingPayTime: Long? = null,//剩余支付时间
        @SerializedName("couponId")
        var couponId: Long? = null,//优惠券ID
        @SerializedName("priceInfo")
        var priceBean: PriceBean? = null//价格信息
) : Parcelable {
    /**
     * This is not a constructor parameter, so it is left out of the parcel and out of equals,
     * hashCode and copy. It is false after unparcelling.
     */
    var hasPromotion: Boolean = false

    /**
     * Created on first access and not parcelled. It holds countdown text for binding.
     */
    val countDownPay: ObservableField<String> by lazy { ObservableField<String>() }

    /**
     * Reads in the same order that writeToParcel writes. readValue keeps nulls for the boxed
     * numbers.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
            source.createTypedArrayList(CouponBean.CREATOR),
            source.createTypedArrayList(CourseBean.CREATOR),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readParcelable<PriceBean>(PriceBean::class.java.classLoader)
    )

    /**
     * A field added here must be read at the same position in the parcel constructor, or every
     * later value lands in the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(orderStatus)
        writeValue(timeStamp)
        writeString(no)
        writeTypedList(usedCouponInfo)
        writeTypedList(attachedCourseInfo)
        writeValue(pTime)
        writeString(payWay)
        writeValue(remainingPayTime)
        writeValue(couponId)
        writeParcelable(priceBean, 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderBean> = object : Parcelable.Creator<OrderBean> {
            override fun createFromParcel(source: Parcel): OrderBean = OrderBean(source)
            override fun newArray(size: Int): Array<OrderBean?> = arrayOfNulls(size)
        }
    }

    /**
     * A missing status defaults to 1, so the getters below treat such a bean as awaiting payment.
     */
    val status: Int
        get() = orderStatus ?: 1
    val orderNo: String
        get() = no ?: ""
    val ts: Long
        get() = timeStamp ?: 0
    val couponInfo: List<CouponBean>
        get() = usedCouponInfo ?: ArrayList<CouponBean>()
    val courseInfo: List<CourseBean>
        get() = attachedCourseInfo ?: ArrayList<CourseBean>()
    val remainingTime: Long
        get() = remainingPayTime ?: 0
    val payChannel: String
        get() = payWay ?: ""
    val payTime: Long
        get() = pTime ?: 0
    /**
     * Only the first course is used. An empty list yields a new CourseBean, not null.
     */
    val course: CourseBean
        get() = if (courseInfo.isNotEmpty()) courseInfo[0] else CourseBean()
    val couponPayId: Long
        get() = couponId ?: 0L
    val priceInfo: PriceBean
        get() = priceBean ?: PriceBean()
    /**
     * && binds tighter than ||, so this means status 4, or status 1 with no time left. For
     * example, status 1 with a null remainingPayTime counts as cancelled.
     */
    val isCancellation: Boolean
        get() = status == 4 || status == 1 && remainingTime <= 0

    val courseName: String
        get() = if (courseInfo.isNotEmpty()) courseInfo[0].title else ""

    val payedTime: String
        get() = TimeUtils.getFormatDate(payTime, "yyyy-MM-dd HH:mm:ss")

    /**
     * When the coupon id is not 0, the price info is used as is. Otherwise the course prices are
     * summed as floats and rounded to 2 places, e.g. 19.9 and 10 give about 29.9.
     */
    val actualPrice: String
        get() = if (couponPayId != 0L) priceInfo.price
        else if (courseInfo.isNotEmpty()) {
            var sum = 0f
            for (bean in courseInfo) {
                sum += bean.priceInfo.price.toFloat()
            }
            NumberUtils.toFloat(sum.toDouble(), 2)
        } else "0"

    /**
     * Same course sum as actualPrice, but couponId is ignored.
     */
    val totalPrice: String
        get() = if (courseInfo.isNotEmpty()) {
            var sum = 0f
            for (bean in courseInfo) {
                sum += bean.priceInfo.price.toFloat()
            }
            NumberUtils.toFloat(sum.toDouble(), 2)
        } else "0"

    val couponTitle: String
        get() = if (couponInfo.isNotEmpty()) couponInfo[0].name else "无"

    val createOrderTime: String
        get() = TimeUtils.getFormatDate(ts, "yyyy-MM-dd HH:mm:ss")

    /**
     * An expired unpaid order gets the same rebuy text as status 4. Any status other than 1 and 4
     * gets an empty string.
     */
    val operationText: String
        get() {
            if (status == 1 && remainingTime <= 0) {
                return "重新购买"
            }
            return when (status) {
                1 -> "马上支付"
                else -> if (status != 4) {
                    ""
                } else {
                    "重新购买"
                }
            }
        }

    /**
     * The expiry check matches isCancellation. Any status outside 1, 2 and 4 falls to the all
     * label.
     */
    val statusText: String
        get() {
            if (status == 1 && remainingTime <= 0) {
                return "已取消"
            }
            return when (status) {
                1 -> "待支付"
                2 -> "已支付"
                4 -> "已取消"
                else -> "全部"
            }
        }

    /**
     * Uses the same expiry rule as operationText, but status 2 also gets the after-sales text.
     */
    val orderDetailOperationText: String
        get() {
            if (status == 1 && remainingTime <= 0) {
                return "重新报名"
            }
            return when (status) {
                1 -> "立即支付"
                2 -> "申请售后"
                4 -> "重新报名"
                else -> ""
            }
        }
}
