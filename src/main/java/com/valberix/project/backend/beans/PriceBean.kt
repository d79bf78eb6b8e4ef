/*
 * Holds a price pair that Gson reads from the JSON fields price and original as nullable Long
 * amounts. It shows them as strings after dividing by 100, and can pass through an Android Parcel.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valberix.project.utils.NumberUtils

data class PriceBean(
    @SerializedName("price")
    var displayPrice: Long? = null,
    @SerializedName("original")
    var originalPrice: Long? = null

) : Parcelable {

    /**
     * Reads both values in the order writeToParcel writes them; a missing or non-Long value
     * becomes null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    /**
     * A null amount counts as 0; for example, 1999 becomes 19.99 before NumberUtils.toFloat
     * formats it with the argument 2.
     */
    val price: String get() =
            NumberUtils.toFloat((displayPrice ?: 0L).toDouble().div(100.0), 2)

    val original: String get() =
            NumberUtils.toFloat((originalPrice ?: 0L).toDouble().div(100.0), 2)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(displayPrice)
        parcel.writeValue(originalPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceBean> {
        override fun createFromParcel(parcel: Parcel): PriceBean {
            return PriceBean(parcel)
        }

        override fun newArray(size: Int): Array<PriceBean?> {
            return arrayOfNulls(size)
        }
    }
}
