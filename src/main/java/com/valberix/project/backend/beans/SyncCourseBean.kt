/*
 * Holds one course record read by Gson from JSON. Every server field stays nullable, and non-null
 * views fall back to 0, "" or an empty list. Display helpers build the texts, colours, names and
 * images for the course; several of them branch first on the subscription flag and then on the
 * expiry state from judgeEndTime. The three observable strings stay empty until initExtra fills
 * them, and the word-count reminder changes whenever wordSize is assigned. The object also travels
 * as a Parcelable, so writeToParcel and the parcel constructor must keep the same field order.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import com.google.gson.annotations.SerializedName
import com.valberix.project.R
import com.valberix.project.profile.UserConfig
import com.valberix.project.profile.UserPreference
import com.valberix.project.utils.NumberUtils
import com.valberix.project.utils.TimeUtils
import com.valberix.project.ux.extensions.getColor
import com.valberix.project.ux.extensions.getString
import java.util.Date

data class SyncCourseBean(
    @SerializedName("courseId")
    var cid: Long? = null,
    @SerializedName("skuId")
    var sid: Long? = null,
    @SerializedName("title")
    var courseTitle: String? = null,
    @SerializedName("beginDate")
    var courseBeginDate: Long? = null,
    @SerializedName("endDate")
    var courseEndDate: Long? = null,
    @SerializedName("type")
    var courseType: Int? = null,
    @SerializedName("tags")
    var courseTags: MutableList<String>? = null,
    @SerializedName("teachersInfo")
    var courseTeachInfo: MutableList<TeacherBean>? = null,
    @SerializedName("priceInfo")
    var coursePriceInfo: PriceBean? = null,
    @SerializedName("attendees")
    var courseAttendees: Long? = null,
    @SerializedName("grade")
    var courseGrade: MutableList<Int>? = null,
    @SerializedName("hasMaterials")
    var materials: Int? = null,
    @SerializedName("maxAttendees")
    var maxAtt: Int? = null,
    @SerializedName("sessions")
    var ses: Int? = null,
    @SerializedName("category")
    var cag: MutableList<Long>? = null,
    @SerializedName("expiredTs")
    var expireTs: Long? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("promotionCode")
    var promotionCode: String? = null,
    @SerializedName("isMySubCourse")
    var isSubscription: Int? = null,
    @SerializedName("isSlect")
    var selectFlag: Boolean? = null

) : Parcelable {
    /**
     * Not a constructor parameter and not written to the parcel, so it is 1 again after
     * unparceling; getCourseName treats 0 as "use the grade saved in UserPreference".
     */
    var memberGrade: Int = 1
    /**
     * Each non-null view below reads the raw field on every access. A list fallback is a new empty
     * list that is not stored back, so items added to it while the field is null are lost.
     */
    val courseId: Long
        get() = cid ?: 0L

    val skuId: Long
        get() = sid ?: 0L

    val title: String
        get() = courseTitle ?: ""

    val beginDate: Long
        get() = courseBeginDate ?: 0L

    val endDate: Long
        get() = courseEndDate ?: 0L

    val type: Int
        get() = courseType ?: 0

    val tags: MutableList<String>
        get() = courseTags ?: mutableListOf()

    val teachersInfo: MutableList<TeacherBean>
        get() = courseTeachInfo ?: mutableListOf()

    /**
     * A null price gives a fresh PriceBean on each read, so getOriginalPrice and isShowPrice then
     * compare against whatever a default PriceBean holds.
     */
    val priceInfo: PriceBean
        get() = coursePriceInfo ?: PriceBean()

    val attendees: Long
        get() = courseAttendees ?: 0L

    val grade: MutableList<Int>
        get() = courseGrade ?: mutableListOf()

    val hasMaterials: Int
        get() = materials ?: 0

    val maxAttendees: Int
        get() = maxAtt ?: 0

    val sessions: Int
        get() = ses ?: 0

    val category: MutableList<Long>
        get() = cag ?: mutableListOf()

    val expire: Long
        get() = expireTs ?: 0L
    val courseStatus: Int
        get() = status ?: 0
    val promotion: String
        get() = promotionCode ?: ""
    val isMySubCourse: Int
        get() = isSubscription ?: 0
    /**
     * Backed by selectFlag, which writeToParcel skips, so the selection reads false after
     * unparceling.
     */
    var isSlect: Boolean
        get() = selectFlag ?: false
        set(value) { selectFlag = value }

    /**
     * Every result built on isMySubCourse follows this value: end text, colour, button text and
     * image choice.
     */
    fun setIsMySubCourse(value: Int) {
        isSubscription = value
    }

    fun setIsSlect(select: Boolean) {
        selectFlag = select
    }

    /**
     * Reads the 19 values in exactly the order writeToParcel writes them; selectFlag is not among
     * them and stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.createStringArrayList(),
        parcel.createTypedArrayList(TeacherBean.CREATOR),
        parcel.readParcelable(PriceBean::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as Long?,
        mutableListOf<Int>().apply {
            // A list written as null reads back here as an empty list rather than null, and any
            // entry that is not an Int is dropped.
            addAll(parcel.readArrayList(Int::class.java.classLoader)?.filterIsInstance<Int>().orEmpty())
        },
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        mutableListOf<Long>().apply {
            // Only Long entries are kept, and a null list likewise becomes empty.
            addAll(parcel.readArrayList(Int::class.java.classLoader)?.filterIsInstance<Long>().orEmpty())
        },
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?

    ) {
    }

    /**
     * Bound strings that are not parceled; they hold nothing until initExtra sets them.
     */
    var expireTime = ObservableField<String>()
    var courseInfo = ObservableField<String>()
    var scheduleInfo = ObservableField<String>()

    /**
     * Only a subscribed course (flag 1) shows an expiry text. State 0 prints the expire date as
     * valid-until, state 1 prints it as expiring soon, and state 2 prints the expired text. Any
     * other flag value uses the not-enrolled string resource.
     */
    fun getEndTimeTxt(): String {
        val endTimeState = judgeEndTime()
        when (isMySubCourse) {
            1 -> {
                return when (endTimeState) {
                    0 -> {
                        "有效期至: ${TimeUtils.getFormatDate(expire, "yyyy-MM-dd")}"
                    }
                    1 -> {
                        "即将到期: ${TimeUtils.getFormatDate(expire, "yyyy-MM-dd")}"
                    }
                    else -> {
                        "有效期已过"
                    }
                }
            }
            else -> {
                return getString(R.string.skl_member_unenter)
            }
        }
    }

    fun getGrade2(): String{
        // Only the first grade is used. An empty grade list gives "".
        return UserConfig.getInstance().getGrade(grade.firstOrNull() ?: 0)?.name ?: ""
    }

    /**
     * Returns 0 when more than 30 days remain, 1 when 0 to 30 days remain and expire is still
     * ahead of now, and 2 otherwise. For example, a day count of 45 gives 0, and a count of 12
     * gives 1. A count of 0 with expire already passed gives 2, and so does any negative count.
     */
    fun judgeEndTime(): Int {
        val endTime = expire
        val currentTime = System.currentTimeMillis()
        val time: Long = endTime - currentTime
        val day = TimeUtils.toDay(time)
        if (day > 30) {
            return 0
        }
        // A day count of 0 can mean a little time is left or the course is just overdue, so the
        // sign of the raw millisecond difference decides between 1 and 2.
        if (day in 0..30) {
            if (time > 0) return 1
            else return 2
        }
        return 2
    }

    /**
     * Gives grey for a subscribed course with more than 30 days left and red when it is close to
     * or past expiry. Any course that is not subscribed also gets grey.
     */
    fun getExpireColor(): Int {
        val color = getColor(R.color.primaryDarkGrey)
        val endTimeState = judgeEndTime()
        when (isMySubCourse) {
            1 -> {
                return when (endTimeState) {
                    0 -> {
                        getColor(R.color.primaryDarkGrey)
                    }
                    else -> {
                        getColor(R.color.primaryRed)
                    }
                }
            }
            else -> {
                return color
            }
        }
    }

    /**
     * Follows the same split as getExpireColor: course details for state 0, renew for states 1 and
     * 2, and enrol-now when not subscribed.
     */
    fun getOperationTxt(): String {
        return when (isMySubCourse) {
            1 -> {
                val endTimeState = judgeEndTime()
                when (endTimeState) {
                    0 -> {

                        "课程详情"
                    }
                    else -> {
                        "马上续费"

                    }
                }
            }
            else -> {
                "立即报名"

            }
        }
    }

    /**
     * isUserCourse chooses the second part of courseInfo: the session count for the user's own
     * course, otherwise the attendee count rounded by NumberUtils.toChineseRound. scheduleInfo
     * always uses the session count. All three texts are fixed at call time and are not refreshed
     * when the fields change later.
     */
    fun initExtra(isUserCourse: Boolean = false) {
        // Uses dots between date parts, while getEndTimeTxt formats the same timestamp with
        // dashes.
        expireTime.set("有效期至".plus(TimeUtils.getFormatDate(expire, "yyyy.MM.dd")))
        courseInfo.set(
            if (isUserCourse) getPeriod().plus(" I ").plus(sessions).plus("节课")
            else getPeriod().plus(" I 已报").plus(NumberUtils.toChineseRound(attendees))
                .plus('人')
        )
        scheduleInfo.set(getPeriod().plus(" I ").plus(sessions).plus("节课"))
    }

    /**
     * Gives the first tag, or "" when there are none.
     */
    fun getLabel(): String = if (tags.size > 0) tags.get(0) else ""

    /**
     * A year is written before a month-day only when that date falls in a different year from now.
     * For a course running from this year into the next, the result is the start month-day, a
     * dash, then the end year, 年 and the end month-day.
     */
    private fun getPeriod(): String {
        val yearThis = TimeUtils.getYear(Date().time)
        val year = TimeUtils.getYear(beginDate)
        val yearEnd = TimeUtils.getYear(endDate)
        val builderStart: StringBuilder = if (yearThis == year) StringBuilder().apply {
            append(TimeUtils.getMD(beginDate).plus("-"))
        } else StringBuilder().apply {
            append(year.toString().plus("年").plus(TimeUtils.getMD(beginDate)).plus("-"))
        }
        return builderStart.append(
            if (yearThis == yearEnd) TimeUtils.getMD(endDate).toString()
            else yearEnd.toString()
                .plus("年").plus(TimeUtils.getMD(endDate))
        )
            .toString()
    }

    /**
     * Shown only for type 2 when the original price differs from the selling price and is not "0".
     * The comparison is on strings, so the same amount spelled differently counts as different.
     */
    fun getOriginalPrice(): String =
        if (type == 0x02 && priceInfo.original != priceInfo.price && priceInfo.original != "0"
        ) "￥${priceInfo.original}" else ""

    /**
     * Only a price string of exactly "0" hides the price.
     */
    fun isShowPrice(): Boolean {
        return (priceInfo.price != "0")
    }

    /**
     * Returns the name of the first category id other than 1888, in list order. It gives "" when
     * the list is empty or holds only that id.
     */
    val categoryName: String get() {
        if (!category.isNullOrEmpty()) {
            for (item in category) {
                if (item != 1888L) {
                    return UserConfig.getInstance().getMetaData().getCategoryName(item)
                }
            }
        }
        return ""
    }

    /**
     * Runs the same scan as categoryName but returns the id itself, or 0 when none qualifies.
     */
    val singleCategory: Long get() {
        if (!category.isNullOrEmpty()) {
            for (item in category) {
                if (item != 1888L) {
                    return item


                }
            }
        }
        return 0L
    }

    /**
     * The initial text matches a wordSize of 0.
     */
    val wordsReminder : ObservableField<String> = ObservableField("还需输入15字")

    /**
     * Below 15 the reminder counts down, so 9 typed gives 6 remaining; from 15 up it shows the
     * 200-character limit. The value itself is stored unchanged and is not capped.
     */
    var wordSize : Int = 0
    set(value)  {
        if (value < 15) {
            wordsReminder.set("还需输入${15 - value}字")
        }else{
            wordsReminder.set("最大输入200字")
        }
        field = value
    }

    // grade name + category name + "同步课"
    fun getCourseName(): String {
        var name = StringBuilder()
        // Any non-zero memberGrade is looked up in UserConfig and falls back to the UserPreference
        // grade when no config exists for it.
        if (memberGrade == 0){
            name.append(UserPreference.getInstance().gradeConfig.name)
        }else{
            name.append(UserConfig.getInstance().getGrade(memberGrade)?.name?:UserPreference.getInstance().gradeConfig.name)
        }
        name.append(categoryName).append("同步课")
        return name.toString()
    }

    /**
     * A subscribed course uses settingImgH, otherwise settingImg, from the first setting whose
     * settingId matches any category id. A missing image reads as "", and "" is also returned when
     * nothing matches.
     */
    fun getCourseImg(): String {
        if (isMySubCourse == 1){
            UserConfig.getInstance().getCourseSetting().getCourseSettings().forEach {
                category.forEach { id ->
                if (it.settingId == id){
                    // forEach is inline, so this return exits getCourseImg with the first match
                    // rather than only ending the current lambda.
                    return it.settingImgH ?: ""
                }}
            }
        }else{
            UserConfig.getInstance().getCourseSetting().getCourseSettings().forEach {
                category.forEach { id ->
                    if (it.settingId == id){
                        return it.settingImg ?: ""
                    }}
            }
        }
        return ""
    }

    /**
     * Writes the fields in the order the parcel constructor reads them, so a change here needs the
     * same change there. selectFlag, memberGrade, wordSize and the observable texts are not
     * written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(cid)
        parcel.writeValue(sid)
        parcel.writeString(courseTitle)
        parcel.writeValue(courseBeginDate)
        parcel.writeValue(courseEndDate)
        parcel.writeValue(courseType)
        parcel.writeStringList(courseTags)
        parcel.writeTypedList(courseTeachInfo)
        parcel.writeParcelable(coursePriceInfo, 0)
        parcel.writeValue(courseAttendees)
        parcel.writeList(courseGrade as List<*>?)
        parcel.writeValue(materials)
        parcel.writeValue(maxAtt)
        parcel.writeValue(ses)
        parcel.writeList(cag as List<*>?)
        parcel.writeValue(expireTs)
        parcel.writeValue(status)
        parcel.writeString(promotionCode)
        parcel.writeValue(isSubscription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCourseBean> = object : Parcelable.Creator<SyncCourseBean> {
            override fun createFromParcel(source: Parcel): SyncCourseBean {
                return SyncCourseBean(source)
            }

            override fun newArray(size: Int): Array<SyncCourseBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
