/*
 * Holds the index and the list of cells for an advertisement box, read from JSON by Gson and
 * parcelled for passing between components. The fields stay nullable while the getters supply
 * defaults.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 广告盒子設置
 */
data class AdvertiseBoxBean (
    @SerializedName("index")
    var position : Int? = null,
    @SerializedName("data")
    var boxs : MutableList<AdvertiseBoxCellBean>? = null
) : Parcelable {
    /**
     * A missing index defaults to 1 here, not 0 as in AdvertiseBeanV2.index.
     */
    val index : Int
        get() : Int {
            return position ?: 1
        }
    val data : MutableList<AdvertiseBoxCellBean>
        get() : MutableList<AdvertiseBoxCellBean> {
            return boxs ?: mutableListOf()
        }
    /**
     * A null list written with writeTypedList is read back as null by createTypedArrayList, so
     * boxs keeps its null state across the Parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createTypedArrayList(AdvertiseBoxCellBean)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(position)
        parcel.writeTypedList(boxs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvertiseBoxBean> {
        override fun createFromParcel(parcel: Parcel): AdvertiseBoxBean {
            return AdvertiseBoxBean(parcel)
        }

        override fun newArray(size: Int): Array<AdvertiseBoxBean?> {
            return arrayOfNulls(size)
        }
    }

}
