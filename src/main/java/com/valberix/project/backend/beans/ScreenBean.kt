/*
 * Gson-mapped screen entry with an image, a URL and a duration read from "duration". Its getters
 * fill in defaults, and it can be passed as a Parcelable. The Parcel constructor reads the fields
 * in the order writeToParcel writes them: img, url, then dur as a boxed value.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScreenBean(@SerializedName("img") var img: String? = null,
                      @SerializedName("url") var url: String? = null,
                      @SerializedName("duration") var dur: Int? = null): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    val image: String get() {
        return img.orEmpty()
    }

    fun getOpenUrl(): String {
        return url.orEmpty()
    }

    val duration: Int get() {
        // Uses 3 when no duration was given.
        return dur ?: 3
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(url)
        parcel.writeValue(dur)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScreenBean> {
        override fun createFromParcel(parcel: Parcel): ScreenBean {
            return ScreenBean(parcel)
        }

        override fun newArray(size: Int): Array<ScreenBean?> {
            return arrayOfNulls(size)
        }
    }
}
