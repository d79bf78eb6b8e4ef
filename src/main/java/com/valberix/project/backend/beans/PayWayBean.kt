/*
 * Describes a payment method with its order code, expiry and grouped periods. It is the top of a
 * tree of PayWayBean, PayBean and PayChannelBean that Gson fills from JSON. Parcelable then
 * carries the whole tree between components.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayWayBean(

        @SerializedName("payGroupName")
        var payWayName: String? = null,
        @SerializedName("payGroupCode")
        var payWayCode: String? = null,
        @SerializedName("orderCode")
        var payOrderCode: String? = null,
        @SerializedName("expTime")
        var payExpTime: Long? = null,
        @SerializedName("periodGroupVos")
        var groups: List<PayBean>? = null

) : Parcelable {

    /**
     * Reads the three strings, the nullable expiry and the PayBean list in the order writeToParcel
     * writes them. Any reordering breaks unparcelling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.createTypedArrayList(PayBean)
    )

    fun getPayGroupName(): String {
        // Unlike the other string getters, a missing name falls back to a fixed label instead of
        // an empty string.
        return payWayName ?: "在线支付"
    }

    fun getPayGroupCode(): String {
        return payWayCode ?: ""
    }

    fun getOrderCode(): String {
        return payOrderCode ?: ""
    }

    /**
     * A missing expiry reads as 0, so callers cannot tell it apart from an explicit zero.
     */
    fun getExpTime(): Long {
        return payExpTime ?: 0
    }

    fun getPeriodGroupVos(): List<PayBean> {
        return groups ?: mutableListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payWayName)
        parcel.writeString(payWayCode)
        parcel.writeString(payOrderCode)
        parcel.writeValue(payExpTime)
        parcel.writeTypedList(groups)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayWayBean> {
        override fun createFromParcel(parcel: Parcel): PayWayBean {
            return PayWayBean(parcel)
        }

        override fun newArray(size: Int): Array<PayWayBean?> {
            return arrayOfNulls(size)
        }
    }

}
