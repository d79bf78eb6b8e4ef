/*
 * Holds the course setting beans read from the settings JSON and can be passed between Android
 * components as a Parcelable. The parcel constructor rebuilds the list with the same typed-list
 * format that writeToParcel writes, so both sides must change together.
 */
package com.valberix.project.backend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valberix.project.backend.beans.CourseSettingBean

data class CourseSettingResponse(
    @SerializedName("memberSubsIcos")
    var memberSubsIcos: List<CourseSettingBean>? = null
) : Parcelable {

    /**
     * Falls back to an empty list when the field is absent.
     */
    fun getCourseSettings(): List<CourseSettingBean> =
        memberSubsIcos ?: ArrayList()


    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CourseSettingBean.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(memberSubsIcos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseSettingResponse> {
        override fun createFromParcel(parcel: Parcel): CourseSettingResponse {
            return CourseSettingResponse(parcel)
        }

        override fun newArray(size: Int): Array<CourseSettingResponse?> {
            return arrayOfNulls(size)
        }
    }


}
