/*
 * Carries one subscription's SKUs, type and issue and expiry times, read from JSON by Gson and
 * passed between Android components as a Parcelable. writeToParcel writes the five nullable fields
 * in declaration order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The getters replace null with 0, except the type, which defaults to 1.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SubscriptionBean(@SerializedName("subscribedSku") var subSku: Long? = null,
                       @SerializedName("orderSku") var ordersku: Long? = null,
                       @SerializedName("type") var types: Int? = null,
                       @SerializedName("issueDate") var mIssueDate: Long? = null,
                       @SerializedName("expireDate") var expir: Long? = null) : Parcelable {

    fun getSubscribedSku(): Long = subSku ?: 0
    fun getOrderSku(): Long = ordersku ?: 0
    fun getType(): Int = types ?: 1
    fun getIssueDate(): Long = mIssueDate ?: 0
    fun getExpireDate(): Long = expir ?: 0

    /**
     * Reads must follow writeToParcel's exact order; as? turns a mismatched value into null
     * instead of throwing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long)

    /**
     * writeValue accepts null, so an unset field is written as null rather than failing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(subSku)
        dest.writeValue(ordersku)
        dest.writeValue(types)
        dest.writeValue(mIssueDate)
        dest.writeValue(expir)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubscriptionBean> {
        override fun createFromParcel(parcel: Parcel): SubscriptionBean = SubscriptionBean(parcel)

        override fun newArray(size: Int): Array<SubscriptionBean?> = arrayOfNulls(size)
    }
}
