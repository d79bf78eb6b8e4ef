/*
 * Describes one setting entry, with an id, a name and two image strings, as Gson maps them from
 * JSON, and carries it through a Parcel. The getters below turn each nullable field into a
 * non-null value: 0 for the id and an empty string for the text fields.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
设置项
 **/
data class CourseSettingBean(
    @SerializedName("id")
    var id: Long? = null,//设置id
    @SerializedName("name")
    var name: String? = null,//设置名称
    @SerializedName("img")
    var img: String? = null,
    @SerializedName("img_highlight")
    var imgH: String? = null
) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(img)
        parcel.writeString(imgH)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. The safe cast as? turns a value that
     * is not a Long into null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<CourseSettingBean> {
        override fun createFromParcel(parcel: Parcel): CourseSettingBean {
            return CourseSettingBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseSettingBean?> {
            return arrayOfNulls(size)
        }
    }

    val settingId: Long get() {
        return id ?: 0
    }

    public fun getSettingName(): String {
        return name ?: ""
    }

    val settingImg: String get() {
        return img ?: ""
    }

    val settingImgH: String get() {
        return imgH ?: ""
    }
}
