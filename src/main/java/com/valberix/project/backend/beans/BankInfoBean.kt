/*
 * Carries bank details parsed by Gson and lets them pass between Android components as a
 * Parcelable. The nullable backing fields keep whatever the JSON held. The read-only getters
 * replace null with empty text or 0.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BankInfoBean(
  @SerializedName("bankName")
  var name: String? = null,
  @SerializedName("bankType")
  var type: Int? = null,
  @SerializedName("bankCode")
  var code: String? = null,
  @SerializedName("iconUrl")
  var url: String? = null,
  @SerializedName("abbreviation")
  var abbr: String? = null
) : Parcelable {

    /**
     * These getters never return null. For example, a missing bankType reads as 0.
     */
    val bankName: String
        get() = name ?: ""
    val bankType: Int
        get() = type ?: 0
    val bankCode: String
        get() = code ?: ""
    val iconUrl: String
        get() = url ?: ""
    val abbreviation: String
        get() = abbr ?: ""

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side would shift
     * every field into the wrong slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // writeValue is used instead of writeInt so that a null type survives the round trip.
        parcel.writeValue(type)
        parcel.writeString(code)
        parcel.writeString(url)
        parcel.writeString(abbr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankInfoBean> {
        override fun createFromParcel(parcel: Parcel): BankInfoBean {
            return BankInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<BankInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
