/*
 * Carries a grade record that Gson fills from the JSON keys level, grade and name, and exposes
 * non-null properties that default to 1, 1 and a fixed name.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GradeBean(
    @SerializedName("level")
    var l: Int? = null,
    @SerializedName("grade")
    var g: Int? = null,
    @SerializedName("name")
    var n: String? = null
) : Parcelable {
    val level: Int
        get() = l ?: 1
    val grade: Int
        get() = g ?: 1
    val name: String
        get() = n ?: "一年级"


    /**
     * Reads the values in the same order that writeToParcel writes them. Since the defaulted
     * values are written, a rebuilt bean has no null fields.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString() ?: "一年级"
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(level)
        dest.writeInt(grade)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GradeBean> = object : Parcelable.Creator<GradeBean> {
            override fun createFromParcel(source: Parcel): GradeBean = GradeBean(source)
            override fun newArray(size: Int): Array<GradeBean?> = arrayOfNulls(size)
        }
    }
}
