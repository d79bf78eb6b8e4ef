/*
 * Holds a payment status reply parsed by Gson and passes it between Android components as a
 * Parcelable. Getters turn the nullable fields into empty strings or 0.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderStatusBean(
    @SerializedName("url")
    var u: String? = null,
    @SerializedName("payStatus")
    var status: Int? = null,
    @SerializedName("orderCode")
    var code: String? = null,//订单号
    @SerializedName("payOrderCode")
    var payCode: String? = null//支付订单号
) : Parcelable {

    val url: String
        get() = u ?: ""
    /**
     * A missing payStatus reads as 0, not as any other status.
     */
    val payStatus: Int
        get() = status ?: 0
    val orderCode: String
        get() = code ?: ""
    val payOrderCode: String
        get() = payCode ?: ""

    /**
     * Reads url, status, order code and pay order code in the order writeToParcel writes them.
     * readValue keeps a null status.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(u)
        writeValue(status)
        writeString(code)
        writeString(payCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatusBean> = object : Parcelable.Creator<OrderStatusBean> {
            override fun createFromParcel(source: Parcel): OrderStatusBean = OrderStatusBean(source)
            override fun newArray(size: Int): Array<OrderStatusBean?> = arrayOfNulls(size)
        }
    }

}
