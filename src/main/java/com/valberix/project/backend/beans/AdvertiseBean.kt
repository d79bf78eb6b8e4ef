/*
 * Maps an advertisement's link and image from JSON through Gson and carries it across Android
 * components as a Parcelable. The raw banner is kept as received. Only the img getter passes it
 * through getCroppedBanner, using an empty string when it is null.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valberix.project.media.image.getCroppedBanner

/**
 * 广告實體
 */
data class AdvertiseBean (
    @SerializedName("url")
    var advertiseUrl : String? = null,
    @SerializedName("img")
    var banner : String? = null
) : Parcelable {
    val url : String
        get() : String {
            return advertiseUrl ?: ""
        }
    val img : String
        get() : String {
            return getCroppedBanner(banner?:"")
        }
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advertiseUrl)
        parcel.writeString(banner)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvertiseBean> {
        override fun createFromParcel(parcel: Parcel): AdvertiseBean {
            return AdvertiseBean(parcel)
        }

        override fun newArray(size: Int): Array<AdvertiseBean?> {
            return arrayOfNulls(size)
        }
    }
}
