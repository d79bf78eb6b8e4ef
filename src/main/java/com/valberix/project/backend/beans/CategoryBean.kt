/*
 * Holds a category's id, name and grade list from JSON and makes it Parcelable. The nullable
 * fields are written and read in matching order. The getters fall back to 0, empty text or a new
 * empty list.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoryBean(
  @SerializedName("id")
  var categoryId: Long? = null,
  @SerializedName("name")
  var categoryName: String? = null,
  @SerializedName("grades")
  var gradeList: List<Int>? = null
) : Parcelable {
    val id: Long
        get() = categoryId ?: 0L

    val name: String
        get() = categoryName ?: ""

    val grades: List<Int>
        get() = gradeList ?: mutableListOf()

    /**
     * The grade list is always rebuilt into a new list, so an unparcelled category holds a
     * non-null list even if null grades were written.
     */
    constructor(source: Parcel) : this(
      source.readValue(Long::class.java.classLoader) as Long?,
      source.readString(),
      mutableListOf<Int>().apply {
          source.readList(this as MutableList<Any?>, Int::class.java.classLoader)
      })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeValue(categoryId)
            writeString(categoryName)
            writeList(gradeList)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryBean> = object : Parcelable.Creator<CategoryBean> {
            override fun createFromParcel(source: Parcel): CategoryBean {
                return CategoryBean(source)
            }

            override fun newArray(size: Int): Array<CategoryBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
