/*
 * Groups a list of advertisements under an index value, decoded from JSON by Gson and passed
 * around as a Parcelable. The nested list reuses AdvertiseBean's own parcelling, so each element
 * is written and read through its CREATOR.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 广告實體
 */
data class AdvertiseBeanV2(
    @SerializedName("index")
    var position : Int? = null,
    @SerializedName("data")
    var bannerList : MutableList<AdvertiseBean>? = null
) : Parcelable {
    val index : Int
        get() : Int {
            return position ?: 0
        }
    /**
     * When bannerList is null, this returns a new empty list on each call, so items added to it
     * are not kept in the bean.
     */
    val data : MutableList<AdvertiseBean>
        get() : MutableList<AdvertiseBean> {
            return bannerList ?: mutableListOf()
        }
    /**
     * The safe cast yields null if the stored value is not an Int, and the getter then reads the
     * index as 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(AdvertiseBean)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(position)
        parcel.writeTypedList(bannerList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvertiseBeanV2> {
        override fun createFromParcel(parcel: Parcel): AdvertiseBeanV2 {
            return AdvertiseBeanV2(parcel)
        }

        override fun newArray(size: Int): Array<AdvertiseBeanV2?> {
            return arrayOfNulls(size)
        }
    }
}
