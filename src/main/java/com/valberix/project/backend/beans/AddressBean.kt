/*
 * Holds one address record decoded from JSON by Gson, whose SerializedName keys map onto the
 * nullable constructor fields, and passes it between Android components as a Parcelable. Read-only
 * getters turn each missing field into 0 or an empty string, so callers never handle null. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * 地址实体
 */
data class AddressBean(
    @SerializedName("id")
    var addressId: Long? = null,
    @SerializedName("name")
    var userName: String? = null,
    @SerializedName("phone")
    var userPhone: String? = null,
    @SerializedName("location")
    var userLocation: Int? = null,
    @SerializedName("address")
    var userAddress: String? = null,
    @SerializedName("default")
    var default: Int? = null
) : Parcelable {
    /**
     * A missing id reads as 0, so callers cannot tell an absent id from a real 0.
     */
    val id: Long
        get() {
            return addressId ?: 0
        }
    val name: String
        get() {
            return userName ?: ""
        }
    val phone: String
        get() {
            return userPhone ?: ""
        }
    val location: Int
        get() {
            return userLocation ?: 0
        }
    val address: String
        get() {
            return userAddress ?: ""
        }
    val defaultType: Int
        get() {
            return default ?: 0
        }
    /**
     * It is declared in the body, so it is left out of equals, hashCode, copy and toString. It is
     * also not written to the Parcel, so it comes back empty after unparcelling.
     */
    var longAddress: String = ""

    /**
     * readValue gives back null for the Long and Int fields that were null when written, as
     * readString does for the strings.
     */
    constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(addressId)
        dest.writeString(userName)
        dest.writeString(userPhone)
        dest.writeValue(userLocation)
        dest.writeString(userAddress)
        dest.writeValue(default)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressBean> = object : Parcelable.Creator<AddressBean> {
            override fun createFromParcel(source: Parcel): AddressBean {
                return AddressBean(source)
            }
            override fun newArray(size: Int): Array<AddressBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
