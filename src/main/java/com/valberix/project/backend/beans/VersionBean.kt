/*
 * Carries an app-update notice that Gson fills from the JSON keys named in SerializedName, and
 * that Android can pass between components as a Parcelable. The nullable raw properties hold what
 * was parsed, while the read-only getters give callers non-null values with defaults. Parcelling
 * writes and reads the six raw properties in one fixed order.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionBean(
        @SerializedName("force")
        var forces: Boolean?=null,
        @SerializedName("ver")
        var version: String? = null,
        @SerializedName("content")
        var updateContent: String? = null,
        @SerializedName("title")
        var updateTitle: String? = null,
        @SerializedName("updateStrategy")
        var strategy:Int?=null,
        @SerializedName("url")
        var downUrl: String? = null
): Parcelable {
    /**
     * Each getter returns its raw property, or a default when that property is null; for example,
     * a missing force reads as false and a missing strategy reads as 0.
     */
    val force: Boolean
        get() = if (forces == null) false else forces!!
    val ver: String
        get() = if (version == null) "unknown" else version!!
    val content: String
        get() = if (updateContent == null) "新版本" else updateContent!!
    val title: String
        get() = if (updateTitle == null) "新版本更新提醒" else updateTitle!!
    val updateStrategy:Int
        get() = if (strategy == null) 0 else strategy!!
    val url: String
        get() = if (downUrl == null) "" else downUrl!!

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and the as? casts turn a
     * null read back into null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString()) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(forces)
        dest.writeString(version)
        dest.writeString(updateContent)
        dest.writeString(updateTitle)
        dest.writeValue(strategy)
        dest.writeString(downUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionBean> {
        override fun createFromParcel(parcel: Parcel): VersionBean {
            return VersionBean(parcel)
        }

        override fun newArray(size: Int): Array<VersionBean?> {
            return arrayOfNulls(size)
        }
    }

}
