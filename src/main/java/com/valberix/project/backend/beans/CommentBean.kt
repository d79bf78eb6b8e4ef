/*
 * Models one evaluation of a course by a user. Gson maps it from JSON, and it passes between
 * Android components as a Parcelable. The raw nullable fields hold the parsed data. The getters
 * supply defaults, including fresh empty CourseBean and UserBean objects, and evaluateTime turns
 * createTime into display text. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, with the course and user nested as parcelables.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valberix.project.utils.TimeUtils

class CommentBean(
    @SerializedName("id")
    var evaluateId: Long? = null,
    @SerializedName("content")
    var evaluatedContent: String? = null,
    @SerializedName("rate")
    var evaluatedRating: Int? = null,
    @SerializedName("type")
    var evaluatedType: Int? = null,
    @SerializedName("createTime")
    var timeStamp: Long? = null,
    @SerializedName("courseInfo")
    var evaluatedCourse: CourseBean? = null,
    @SerializedName("userInfo")
    var evaluatedUser: UserBean? = null
) : Parcelable {
    val id: Long
        get() = evaluateId ?: 0L
    val content: String
        get() = evaluatedContent ?: ""
    val rate: Int
        get() = evaluatedRating ?: 0
    val type: Int
        get() = evaluatedType ?: 0
    val createTime: Long
        get() = timeStamp ?: 0L
    /**
     * When evaluatedCourse is null, a new CourseBean is built on every read, so changes made to
     * the returned object are not kept.
     */
    val courseInfo: CourseBean
        get() = evaluatedCourse ?: CourseBean()
    val userInfo: UserBean
        get() = evaluatedUser ?: UserBean()
    /**
     * A missing timestamp reaches the formatter as 0.
     */
    val evaluateTime: String
        get() = TimeUtils.getFormatDate(createTime, "yyyy-MM-dd HH:mm:ss")

    constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readParcelable(CourseBean::class.java.classLoader),
        source.readParcelable(UserBean::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(evaluateId)
            writeString(evaluatedContent)
            writeValue(evaluatedRating)
            writeValue(evaluatedType)
            writeValue(timeStamp)
            writeParcelable(evaluatedCourse, 0)
            writeParcelable(evaluatedUser, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentBean> = object : Parcelable.Creator<CommentBean> {
            override fun createFromParcel(source: Parcel): CommentBean {
                return CommentBean(source)
            }

            override fun newArray(size: Int): Array<CommentBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
