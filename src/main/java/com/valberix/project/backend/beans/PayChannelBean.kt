/*
 * Describes one payment channel inside a period, with its ids, display name and bank details.
 * PayBean holds a list of these and parcels them through writeTypedList and this CREATOR.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayChannelBean(

        @SerializedName("channelDetailId")
        var detailId: Int? = null,
        @SerializedName("channelId")
        var id: Int? = null,
        @SerializedName("channelName")
        var name: String? = null,
        @SerializedName("bankVo")
        var bankInfo: BankInfoBean? = null


) : Parcelable {
    /**
     * The order must match writeToParcel: two nullable ids, then the name, then the bank object
     * loaded with its own class loader.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readParcelable(BankInfoBean::class.java.classLoader))

    /**
     * Both id getters fall back to 1, not 0, when the value is missing.
     */
    fun getChannelDetailId(): Int {
        return detailId ?: 1
    }

    fun getChannelId(): Int {
        return id ?: 1
    }

    fun getChannelName(): String {
        return name ?: ""
    }

    /**
     * A missing bank object yields a new default BankInfoBean on each call, so changes made to it
     * are not stored here.
     */
    fun getBankVo(): BankInfoBean {
        return bankInfo ?: BankInfoBean()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(detailId)
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeParcelable(bankInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayChannelBean> {
        override fun createFromParcel(parcel: Parcel): PayChannelBean {
            return PayChannelBean(parcel)
        }

        override fun newArray(size: Int): Array<PayChannelBean?> {
            return arrayOfNulls(size)
        }
    }
}
