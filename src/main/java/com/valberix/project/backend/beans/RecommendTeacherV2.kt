/*
 * Parcelable Gson model of the recommended-teachers section, with an optional position and an
 * optional teacher list. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendTeacherV2(
    @SerializedName("index")
    var position: Int? = null,
    @SerializedName("data")
    var recommendTeachers: MutableList<TeacherBean>? = null
) : Parcelable {

    /**
     * createTypedArrayList reads the list written by writeTypedList; a null list comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.createTypedArrayList(TeacherBean.CREATOR)
    ) {
    }

    /**
     * A missing index falls back to 2, which decides where this section lands in
     * RecommendBasicBeanV2.basic.
     */
    fun getIndex(): Int = position ?: 2

    /**
     * When the list is null, each call returns a new empty list, so items added to it are not
     * kept.
     */
    val data: MutableList<TeacherBean> get() = recommendTeachers ?: mutableListOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(position)
        parcel.writeTypedList(recommendTeachers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendTeacherV2> {
        override fun createFromParcel(parcel: Parcel): RecommendTeacherV2 {
            return RecommendTeacherV2(parcel)
        }

        override fun newArray(size: Int): Array<RecommendTeacherV2?> {
            return arrayOfNulls(size)
        }
    }
}
