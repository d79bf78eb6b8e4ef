/*
 * Holds one advertisement box cell, with its link and its colour string, decoded from JSON by Gson
 * and parcelled as two strings in a fixed order.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 广告盒子單個
 */
data class AdvertiseBoxCellBean (
    @SerializedName("url")
    var linkUrl : String? = null,
    @SerializedName("color")
    var boxColor : String? = null
) : Parcelable {
    /**
     * Both getters map a missing value to an empty string, so an unset link or colour reaches
     * callers as "" rather than null.
     */
    val url : String
        get() : String {
            return linkUrl ?: ""
        }
    val color : String
        get() : String {
            return boxColor ?: ""
        }
    /**
     * Reads linkUrl and then boxColor, the same order that writeToParcel uses. Swapping either
     * side would exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkUrl)
        parcel.writeString(boxColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvertiseBoxCellBean> {
        override fun createFromParcel(parcel: Parcel): AdvertiseBoxCellBean {
            return AdvertiseBoxCellBean(parcel)
        }

        override fun newArray(size: Int): Array<AdvertiseBoxCellBean?> {
            return arrayOfNulls(size)
        }
    }

}
