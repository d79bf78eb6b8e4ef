/*
 * Holds one teacher record parsed from JSON by Gson, using the serialized names on each field. The
 * nullable raw fields are paired with non-null getters that fall back to 0, an empty string or an
 * empty list. The image getters pass the raw paths through cropping helpers. Two getters build
 * colored SpannableStrings for display: one for the tag line and one for the student count.
 * Parcelable support writes and reads the thirteen raw fields in one fixed order, so the parcel
 * constructor and writeToParcel must change together.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import com.google.gson.annotations.SerializedName
import com.valberix.project.R
import com.valberix.project.media.image.getCroppedAvatar
import com.valberix.project.media.image.getCroppedTeacherImg
import com.valberix.project.utils.NumberUtils
import com.valberix.project.ux.extensions.setColorSpan

data class TeacherBean(
    @SerializedName("id")
    var teacherId: Long? = null,

    @SerializedName("name")
    var teacherName: String? = null,

    @SerializedName("desp")
    var teacherDescription: String? = null,

    @SerializedName("img")
    var teacherPoster: String? = null,

    @SerializedName("type")
    var t: Int? = null,

    @SerializedName("header")
    var teacherHeader: String? = null,

    @SerializedName("tags")
    var tagList: List<String>? = null,

    @SerializedName("category")
    var categoryId: Int? = null,

    @SerializedName("grade")
    var gradeId: Int? = null,

    @SerializedName("taughtStudents")
    var students: Long? = null,

    @SerializedName("certificationId")
    var teacherCertificationId: String? = null,

    @SerializedName("introAudio")
    var audio: String? = null,

    @SerializedName("briefDesp")
    var brief: String? = null,

    ) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Boxed numbers use readValue
     * so that a written null comes back as null rather than as 0.
     */
    constructor(source: Parcel) : this(
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.createStringArrayList(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.readString(),
        source.readString(),
    )

    val id: Long
        get() = teacherId ?: 0

    val name: String
        get() = teacherName ?: ""

    val desp: String
        get() = teacherDescription ?: ""

    val img: String
        get() = getCroppedTeacherImg(teacherPoster ?: "")

    val header: String
        get() = getCroppedAvatar(teacherHeader ?: "")

    /**
     * When tagList is null, each call returns a new empty list.
     */
    val tags: List<String>
        get() = tagList ?: mutableListOf()

    val category: Int
        get() = categoryId ?: 0

    val grade: Int
        get() = gradeId ?: 0

    val taughtStudents: Long
        get() = students ?: 0

    val introAudio: String
        get() = audio ?: ""

    val type: Int
        get() = t ?: 0

    val briefDesp: String
        get() = brief ?: ""

    /**
     * Only type 2 gives the second label. Every other value, including 1 and the default 0 from a
     * null type, gives the first label.
     */
    val title: String
        get() = if (type == 1) "主讲老师" else if (type == 2) "助教" else "主讲老师"

    val desc: CharSequence
        get() {

            // Keeps at most the first two tags. For example, tags ["a", "bc", "d"] give the label
            // "a | bc".
            val tagLabel = tags.subList(0, 2.coerceAtMost(tags.size))
                .joinToString(" | ") { it }

            val spannable = SpannableString(tagLabel)

            var previousSpanIndex = 0

            // Tags in red, separators in grey
            return spannable.also { string ->
                if (string.contains("|", true)) {

                    // Tracing "a | bc": at the '|' at index 2, red covers 0..2, grey covers 2..3
                    // and the start moves to 3. At the last index 5, red covers 3..6. The spaces
                    // beside the separator are therefore colored red, not grey.
                    string.forEachIndexed { stringIndex, c ->
                        val nextIndex = stringIndex + 1

                        if (c == '|') {
                            spannable.setColorSpan(R.color.primaryRed, previousSpanIndex, stringIndex)
                            spannable.setColorSpan(R.color.primaryGrey, stringIndex, nextIndex)
                            previousSpanIndex = nextIndex
                        } else {
                            if (stringIndex == string.length - 1) {
                                spannable.setColorSpan(R.color.primaryRed, previousSpanIndex, nextIndex)
                            }
                        }

                    }
                } else spannable.setColorSpan(R.color.primaryRed, 0, string.length)
            }
        }

    val attendance: CharSequence
        get() {

            val childText = NumberUtils.toChineseRound(taughtStudents)

            val attendanceTitle = "报名学生${childText}人"

            val spannable = SpannableString(attendanceTitle)

            // The first four characters are the fixed prefix before the count.
            spannable.setColorSpan(R.color.primaryDarkGrey, 0, 4)

            // The count text starts at index 4, so its span ends at 4 plus its length. The
            // trailing unit character gets no color span.
            spannable.setColorSpan(R.color.primaryRed, 4,  childText.length + 4 )

            return spannable
        }

    /**
     * The order of writes must match the order of reads in the parcel constructor. Boxed nullable
     * numbers use writeValue so that null survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(teacherId)
        writeString(teacherName)
        writeString(teacherDescription)
        writeString(teacherPoster)
        writeValue(t)
        writeString(teacherHeader)
        writeStringList(tagList)
        writeValue(categoryId)
        writeValue(gradeId)
        writeValue(students)
        writeString(teacherCertificationId)
        writeString(audio)
        writeString(brief)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it rebuilds the
         * object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherBean> = object : Parcelable.Creator<TeacherBean> {
            override fun createFromParcel(source: Parcel): TeacherBean = TeacherBean(source)
            // The new array is filled with nulls for the caller to set.
            override fun newArray(size: Int): Array<TeacherBean?> = arrayOfNulls(size)
        }
    }

}
