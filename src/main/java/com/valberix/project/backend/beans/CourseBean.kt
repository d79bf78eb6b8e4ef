/*
 * Holds one course record that Gson fills from the JSON keys named in each annotation, and that
 * can be passed between Android components as a Parcelable. Every nullable backing field has a
 * matching non-null getter that falls back to 0, an empty string, an empty list or a new
 * PriceBean. The display getters build labels from those getters: expiry text and colour both
 * branch on the same judgeEndTime code, and the price labels read priceInfo. initExtra must be
 * called before the courseInfo, scheduleInfo and expireTime observables hold text, because they
 * start empty.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.google.gson.annotations.SerializedName
import com.valberix.project.R
import com.valberix.project.utils.NumberUtils
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.extensions.getColor
import com.valberix.project.ux.extensions.getString
import java.util.ArrayList
import java.util.Date

/**
 * Every constructor parameter defaults to null, so a response that omits a key leaves that field
 * null rather than failing.
 */
data class CourseBean(@SerializedName("courseId") var cid: Long? = null,
                      @SerializedName("skuId") var sid: Long? = null,
                      @SerializedName("title") var courseTitle: String? = null,
                      @SerializedName("beginDate") var courseBeginDate: Long? = null,
                      @SerializedName("endDate") var courseEndDate: Long? = null,
                      @SerializedName("type") var courseType: Int? = null,
                      @SerializedName("tags") var courseTags: List<String>? = null,
                      @SerializedName("teachersInfo") var courseTeachInfo: List<TeacherBean>? = null,
                      @SerializedName("priceInfo") var coursePriceInfo: PriceBean? = null,
                      @SerializedName("attendees") var courseAttendees: Long? = null,
                      @SerializedName("grade") var courseGrade: Int? = null,
                      @SerializedName("hasMaterials") var materials: Int? = null,
                      @SerializedName("maxAttendees") var maxAtt: Int? = null,
                      @SerializedName("sessions") var ses: Int? = null,
                      @SerializedName("category") var cag: Int? = null,
                      @SerializedName("expiredTs") var expireTs: Long? = null,
                      @SerializedName("status") var status: Int? = null,
                      @SerializedName("promotionCode") var promotionCode: String? = null,
                      @SerializedName("isMySubCourse") var isSubscription: Int? = null
) : Parcelable {


    // Reads the fields in exactly the order that writeToParcel writes them. Adding, removing or
    // reordering a field in only one of the two places shifts every later value.
    constructor(source: Parcel) : this(
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.createStringArrayList(),
            source.createTypedArrayList(TeacherBean.CREATOR),
            source.readParcelable<PriceBean>(PriceBean::class.java.classLoader),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?
    )

    // For cid equal to null the getter returns 0, so callers cannot tell a missing id from an id
    // of 0.
    val courseId: Long
        get() = cid ?: 0

    val skuId: Long
        get() = sid ?: 0

    val title: String
        get() = courseTitle ?: ""

    val beginDate: Long
        get() = courseBeginDate ?: 0

    val endDate: Long
        get() = courseEndDate ?: 0

    val type: Int
        get() = courseType ?: 0

    // A fresh empty ArrayList is built on each read while courseTags is null, so adding to the
    // result is not stored back.
    val tags: List<String>
        get() = courseTags ?: ArrayList()

    val teachersInfo: List<TeacherBean>
        get() = courseTeachInfo ?: ArrayList()


    val priceInfo: PriceBean
        get() = coursePriceInfo ?: PriceBean()


    val attendees: Long
        get() = courseAttendees ?: 0

    val grade: Int
        get() = courseGrade ?: 0

    val hasMaterials: Int
        get() = materials ?: 0

    val maxAttendees: Int
        get() = maxAtt ?: 0

    val sessions: Int
        get() = ses ?: 0

    val category: Int
        get() = cag ?: 0

    val expire: Long
        get() = expireTs ?: 0

    val courseStatus: Int
        get() = status ?: 0

    val promotion: String
        get() = promotionCode ?: ""

    val isMySubCourse: Int
        get() = isSubscription ?: 0


    // The text depends on judgeEndTime: code 0 shows the validity date, code 1 shows a near-expiry
    // date, and code 2 shows a fixed expired message. Codes 0 and 1 format the date with dashes.
    val endTimeTxt: String
        get() = when (judgeEndTime()) {
            0 -> {
                "有效期至: ${TimeUtils.getFormatDate(expire, "yyyy-MM-dd")}"
            }
            1 -> {
                "即将到期: ${TimeUtils.getFormatDate(expire, "yyyy-MM-dd")}"
            }
            2 -> {
                "有效期已过"
            }
            else -> "有效期至${TimeUtils.getFormatDate(expire, "yyyy.MM.dd")}"
        }

    /**
     * 判断即将过期
     */
    fun judgeEndTime(): Int {
        // expire is compared with the current wall-clock time in milliseconds, so a missing
        // expireTs, which reads as 0, always counts as expired.
        val sub = expire - System.currentTimeMillis()
        if (sub > 0) {
            // Converts the remaining milliseconds into days. For example, 864,000,000 ms divided
            // by 86,400,000 gives 10.0 days, which falls in the 0 to 30 range and returns 1.
            val day = NumberUtils.toFloat(sub / (24 * 60 * 60 * 1000.0), 1).toFloat()
            if (day in 0f..30f) {
                return 1
            }
        } else {
            // Reached when sub is 0 or negative, which means the expiry moment has passed or is
            // exactly now.
            return 2
        }
        return 0
    }

    // Code 0, meaning more than 30 days left, gives the dark grey colour. Codes 1 and 2, near
    // expiry or expired, both give red.
    val expireColor: Int
        get() {
            val selected = R.color.colorChSelect.getColor()
            return when (judgeEndTime()) {
                0 -> {
                    R.color.primaryDarkGrey.getColor()
                }
                else -> {
                    R.color.primaryRed.getColor()
                }
            }
        }

    val operationTxt: String
        get() = R.string.skl_member_enter.getString()

    var expireTime: ObservableField<String> = ObservableField()

    var courseInfo: ObservableField<String> = ObservableField()

    var scheduleInfo: ObservableField<String> = ObservableField()

    // The initial text matches a word count of 0 and stays in step with the wordSize setter below.
    val wordsReminder = ObservableField<String>("还需输入15字")
    var wordSize: Int = 0
        set(value) {
            // A value below 15 shows how many characters are still needed; for example, 4 gives
            // 11. At 15 or more, the text switches to the maximum-length notice.
            if (value < 15) wordsReminder.set("还需输入${15 - value}字")
            else wordsReminder.set("最大输入200字")
            field = value
        }


    /**
     * @param isUserCourse: true 我的课包， 其他课包
     */
    fun initExtra(isUserCourse: Boolean = false) {
        // Unlike endTimeTxt, this always uses the dotted date format and does not check whether
        // the course has expired.
        expireTime.set("有效期至${TimeUtils.getFormatDate(expire, "yyyy.MM.dd")}")
        if (isUserCourse) {
            // For the user's own courses the line shows the number of sessions. For other courses
            // it shows the attendee count, passed through NumberUtils.toChineseRound.
            courseInfo.set("${period} I ${sessions}节课")
        } else {
            courseInfo.set("${period} I 已报${NumberUtils.toChineseRound(attendees)}人")
        }
        scheduleInfo.set("${period} I ${sessions}节课")
    }

    // Only the first tag is used as the label, and it is empty when there are no tags.
    val label: String
        get() = if (tags.size > 0) tags[0] else ""

    private val period: String
        get() {
            // A year is added in front of a month-day only when that date's year differs from the
            // current year. If both dates fall in the current year, the result is just "begin-end"
            // built from TimeUtils.getMD.
            val curY = TimeUtils.getYear(Date().time)
            val sY = TimeUtils.getYear(beginDate)
            val eY = TimeUtils.getYear(endDate)
            val bd = if (curY == sY) "${TimeUtils.getMD(beginDate)}-" else "$sY" + "年" + "${TimeUtils.getMD(beginDate)}-"
            val ed = if (curY == eY) "${TimeUtils.getMD(endDate)}" else "$eY" + "年" + "${TimeUtils.getMD(endDate)}"
            return bd + ed
        }

    /**
     * Original price, shown only for type 2 when it differs from the current price and is not "0".
     */
    val originalPrice: String
        get() {
            if (type == 2 && priceInfo.original != priceInfo.price && priceInfo.original != "0")
                return "￥${priceInfo.original}"
            return ""
        }

    // The check compares the price string with "0", so a free course written as another string
    // form such as "0.00" would still count as shown.
    val isShowPrice: Boolean
        get() = priceInfo.price != "0"

    // The write order must match the Parcel constructor field for field. The nullable numbers use
    // writeValue so that null survives the round trip.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(cid)
        writeValue(sid)
        writeString(courseTitle)
        writeValue(courseBeginDate)
        writeValue(courseEndDate)
        writeValue(courseType)
        writeStringList(courseTags)
        writeTypedList(courseTeachInfo)
        writeParcelable(coursePriceInfo, 0)
        writeValue(courseAttendees)
        writeValue(courseGrade)
        writeValue(materials)
        writeValue(maxAtt)
        writeValue(ses)
        writeValue(cag)
        writeValue(expireTs)
        writeValue(status)
        writeString(promotionCode)
        writeValue(isSubscription)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseBean> = object : Parcelable.Creator<CourseBean> {
            override fun createFromParcel(source: Parcel): CourseBean = CourseBean(source)

            // The array starts filled with nulls, which is why its element type is nullable.
            override fun newArray(size: Int): Array<CourseBean?> = arrayOfNulls(size)
        }
    }
}
