/*
 * Describes one payment period with its total amount and channel list. Gson fills it from JSON,
 * and it passes between Android components as a Parcelable. Its getters replace nulls with empty
 * defaults.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayBean(

        @SerializedName("period")
        var periodId: String? = null,
        @SerializedName("totalAmount")
        var amount: Int? = null,
        @SerializedName("channelDetails")
        var channels: List<PayChannelBean>? = null

) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them. Using readValue keeps a
     * null amount null instead of turning it into zero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.createTypedArrayList(PayChannelBean))

    fun getPeriod(): String {
        return periodId ?: ""
    }

    fun getTotalAmount(): Int {
        return amount ?: 0
    }

    fun getChannelDetails(): List<PayChannelBean> {
        // A missing channel list gives a fresh empty list on each call, not a shared instance.
        return channels ?: mutableListOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(periodId)
        // Unlike writeInt, writeValue can write a null Int.
        parcel.writeValue(amount)
        parcel.writeTypedList(channels)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayBean> {
        override fun createFromParcel(parcel: Parcel): PayBean {
            return PayBean(parcel)
        }

        override fun newArray(size: Int): Array<PayBean?> {
            return arrayOfNulls(size)
        }
    }


}
