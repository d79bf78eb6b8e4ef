/*
 * Holds one coupon as Gson reads it, each JSON key mapped by @SerializedName onto a nullable
 * property, and offers non-null getters that substitute fallbacks when a key was absent. The type
 * code decides whether the discount is shown as a discount rate or as a money amount, and
 * getString and getCoupon build that label from getType and getDiscount. writeToParcel and the
 * Parcel constructor must handle the same nine fields in the same order.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valberix.project.utils.NumberUtils
import com.valberix.project.utils.TimeUtils

/**
 * 优惠券
 *
 */
data class CouponBean(
    @SerializedName("id")
    var couponId: Long? = null,
    @SerializedName("title")
    var couponName: String? = null,//优惠券名称
    @SerializedName("desp")
    var couponDescription: String? = null,//优惠券描述
    @SerializedName("type")
    var couponType: Int? = null,//优惠券类型
    @SerializedName("issueDate")
    var couponIssueDate: Long? = null,//发放时间
    @SerializedName("expireDate")
    var couponExpireDate: Long? = null,//过期时间
    @SerializedName("status")
    var couponStatus: Int? = null,//状态
    @SerializedName("discount")
    var couponDiscount: Int? = null,//减免额度或折扣
    @SerializedName("orderId")
    var attachedOrderId: String? = null
) : Parcelable {
    val name: String get() {
        return couponName ?: "课程优惠券"
    }

    val id: Long get() {
        return couponId ?: 0
    }

    fun getDesp(): String {
        return couponDescription ?: "课程专享，满1999可用"
    }

    fun getType(): Int {
        return couponType ?: 0
    }

    /**
     * Missing issue and expiry values fall back to fixed constants, so getDuration always has two
     * values to format.
     */
    fun getIssueDate(): Long {
        return couponIssueDate ?: 1564416000
    }

    fun getExpireDate(): Long {
        return couponExpireDate ?: 1565884799
    }

    /**
     * Status falls back to 1, unlike the other Int getters, which fall back to 0.
     */
    val status: Int get() {
        return couponStatus ?: 1
    }

    fun getDiscount(): Int {
        return couponDiscount ?: 0
    }

    /**
     * Formats both ends with the same pattern and joins them with a hyphen.
     */
    fun getDuration(): String {
        return TimeUtils.getFormatDate(getIssueDate(), "yyyy.MM.dd") + "-" + TimeUtils.getFormatDate(
            getExpireDate(),
            "yyyy.MM.dd"
        )

    }

    fun getOrderId(): String {
        return attachedOrderId ?: ""
    }


    // 类型 1、3、5、6 按金额显示，其余按折扣显示
    fun getIsDiscount(): Boolean {
        // A missing type reads as 0, which is not in the list, so it counts as a discount-rate
        // coupon.
        return getType() != 1 && getType() != 3 && getType() != 5 && getType() != 6
    }

    fun getString(): String {
        return if (getIsDiscount()) {
            // Example: type 2 with discount 20 passes (100 - 20) / 10.0 = 8.0 to
            // NumberUtils.toFloat and appends 折. Discount 100 gives 全免. An amount type with
            // discount 2550 passes 2550 / 100.0 = 25.5, padded with a space on each side.
            if (getDiscount() != 100) {
                "${NumberUtils.toFloat((100 - getDiscount()).toDouble() / 10.0, 2)}折"
            } else {
                "全免"
            }
        } else {
            " ${NumberUtils.toFloat(getDiscount().toDouble() / 100.0, 2)} "
        }
    }

    /**
     * Gives the same text as getString, by the same rules.
     */
    fun getCoupon(): String {
        return if (getIsDiscount()) {
            if (getDiscount() != 100) {
                "${NumberUtils.toFloat((100 - getDiscount()).toDouble() / 10.0, 2)}折"
            } else {
                "全免"
            }
        } else {

            " ${NumberUtils.toFloat(getDiscount().toDouble() / 100.0, 2)} "
        }
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; readValue can return null, which the
     * nullable casts keep.
     */
    constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(couponId)
        dest.writeString(couponName)
        dest.writeString(couponDescription)
        dest.writeValue(couponType)
        dest.writeValue(couponIssueDate)
        dest.writeValue(couponExpireDate)
        dest.writeValue(couponStatus)
        dest.writeValue(couponDiscount)
        dest.writeString(attachedOrderId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponBean> = object : Parcelable.Creator<CouponBean> {
            override fun createFromParcel(source: Parcel): CouponBean = CouponBean(source)
            override fun newArray(size: Int): Array<CouponBean?> = arrayOfNulls(size)
        }
    }
}
