/*
 * Wraps a single integer read from the JSON key "value" and carries it between Android components
 * as a Parcelable.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CheckUserCommentBean(
    @SerializedName("value")
    var comment: Int? = null
) : Parcelable {
    /**
     * A missing value defaults to 1, not 0 as in the other beans.
     */
    val value: Int
        get() = comment ?: 1

    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // writeValue keeps a null comment null after unparcelling.
            writeValue(comment)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CheckUserCommentBean> {
        override fun createFromParcel(parcel: Parcel): CheckUserCommentBean {
            return CheckUserCommentBean(parcel)
        }

        override fun newArray(size: Int): Array<CheckUserCommentBean?> {
            return arrayOfNulls(size)
        }
    }
}
