/*
 * Wraps a single description that Gson reads from the "desp" key and carries it through a Parcel;
 * getDesp returns an empty string when no description was sent.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponUseBean(
    @SerializedName("desp")
    var des: String? = null
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(des)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<CouponUseBean> {
        override fun createFromParcel(parcel: Parcel): CouponUseBean {
            return CouponUseBean(parcel)
        }

        override fun newArray(size: Int): Array<CouponUseBean?> {
            return arrayOfNulls(size)
        }
    }

    public fun getDesp(): String {
        return des ?: ""
    }
}
