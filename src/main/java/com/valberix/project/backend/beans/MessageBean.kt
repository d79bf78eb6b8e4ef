/*
 * Carries one message as Gson fills it from JSON keys, offers non-null views of each field with
 * fixed defaults, and derives display text for the unread badge, a title and the creation time. It
 * also passes between Android components as a Parcelable, where the Parcel constructor must read
 * fields in the same order that writeToParcel writes them.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valberix.project.utils.TimeUtils
import java.util.Date

data class MessageBean(
        @SerializedName("id") var id: Long? = null,
        @SerializedName("uid") var uid: Long? = null,
        @SerializedName("type") var type: Int? = null,
        @SerializedName("content") var content: String? = null,
        @SerializedName("status") var status: Int? = null,
        @SerializedName("createTime") var createTime: Long? = null
) : Parcelable {



    val messageId: Long
        get() = this.id ?: 0L

    val userId: Long
        get() = this.uid ?: 0L

    val messageType: Int
        get() = this.type ?: 1

    val messageContent: String
        get() = this.content ?: ""

    val messageStatus: Int
        get() = this.status ?: 0

    val messageCreateTime: Long
        get() = this.createTime ?: 0L

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the Parcel; an
     * unparcelled copy starts at 0.
     */
    var unreadCount:Int = 0

    /**
     * Caps the badge text: 100 gives "99+", while 99 gives "99".
     */
    val unreadNumber:String
        get() = if (unreadCount > 99) "99+" else unreadCount.toString()

    val title:String
        get() {
            // A missing type falls back to 1, but every branch, else included, returns the same
            // literal, so the result does not depend on type.
            return when(this.type?:1){
                1 -> {
                    "系统消息"
                }
                2 -> {
                    "系统消息"
                }
                3 -> {
                    "系统消息"
                }
                else -> "系统消息"
            }
        }

    val time:String
        get() {
            val currentTime = Date().time
            // Drops the year when the message was created in the current year; a null createTime
            // is treated as 0.
            return if (TimeUtils.isSameYear(messageCreateTime,currentTime)){
                TimeUtils.getFormatDate(messageCreateTime,"MM-dd HH:mm")
            }else{
                TimeUtils.getFormatDate(messageCreateTime,"yyyy-MM-dd HH:mm")
            }
        }

    /**
     * readValue returns null where writeValue stored null, so absent fields stay null after the
     * round trip.
     */
    constructor(source: Parcel) : this(
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Long::class.java.classLoader) as Long?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(id)
        writeValue(uid)
        writeValue(type)
        writeString(content)
        writeValue(status)
        writeValue(createTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageBean> = object : Parcelable.Creator<MessageBean> {
            override fun createFromParcel(source: Parcel): MessageBean = MessageBean(source)
            override fun newArray(size: Int): Array<MessageBean?> = arrayOfNulls(size)
        }
    }
}
