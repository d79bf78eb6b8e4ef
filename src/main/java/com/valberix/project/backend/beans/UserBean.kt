/*
 * Holds a user profile read from JSON by Gson, whose raw properties are nullable, plus non-null
 * accessors that fill in defaults when a field is absent. The class implements Parcelable, so a
 * user can be passed between Android components. The Parcel constructor and writeToParcel must
 * handle the fields in the same order. The file also defines two top-level properties that build
 * fixed lists of MemberRights and Privilege entries, each pairing a drawable resource with its
 * label text.
 */
package com.valberix.project.backend.beans

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.valberix.project.R
import com.valberix.project.media.image.getCroppedAvatar

/**
 * The SerializedName keys are the JSON names, so renaming a Kotlin property does not change
 * parsing.
 */
data class UserBean(
        @SerializedName(value = "id")
        var userId: Long? = null,                                   // 用户id
        @SerializedName(value = "name")
        var realName: String? = null,                               // 真实姓名
        @SerializedName(value = "img")
        var image: String? = null,                                  // 头像
        @SerializedName(value = "nick")
        var nickName: String? = null,                               // 昵称
        @SerializedName(value = "gender")
        var userGender: Int? = null,                                // 性别
        @SerializedName(value = "birthday")
        var userBirthday: Long? = null,                             // 生日
        @SerializedName(value = "location")
        var userLocation: Int? = null,                              // 地区
        @SerializedName(value = "interested")
        var userInterests: List<Long>? = null,                      // 兴趣列表
        @SerializedName(value = "learningPhase")
        var phase: Int? = null,                                     // 学习阶段
        @SerializedName(value = "activeStatus")
        var status: Int? = null                                     // 状态
) : Parcelable {

    /**
     * This and the accessors below replace a missing value with zero, an empty string or an empty
     * list, so callers never deal with null.
     */
    val id: Long get() = userId ?: 0L

    val name: String get() = realName ?: ""

    /**
     * A null image is passed on as an empty string, so getCroppedAvatar always receives a non-null
     * argument.
     */
    val img: String get() = getCroppedAvatar(image ?: "")

    val nick: String get() = nickName ?: ""

    val gender: Int get() = userGender ?: 0

    val birthday: Long get() = userBirthday ?: 0L

    val location: Int get() = userLocation ?: 0

    /**
     * When userInterests is null, each call returns a new empty list that is not stored, so
     * anything added to it is lost.
     */
    val interested: List<Long> get() = userInterests ?: mutableListOf()

    val learningPhase: Int get() = phase ?: 0

    val activeStatus: Int get() = status ?: 0

    /**
     * This checks the raw image field, not img, so the answer does not depend on what
     * getCroppedAvatar returns.
     */
    fun hasAvatar(): Boolean = !TextUtils.isEmpty(image)

    /**
     * Builds the greeting from nick. For example, "abcdefghij" has 10 characters, so it is cut to
     * "abcdefg" followed by "...同学". A null or empty nick gives the fixed welcome text.
     */
    fun getLearnCardName(): String {
        return if (TextUtils.isEmpty(nick)) {
            "欢迎新同学"
        } else {
            if (nick.length > 7) {
                "${nick.substring(0, 7)}...同学"
            } else {
                "${nick}同学"
            }
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The interests list is
     * always a new ArrayList, so after a round trip userInterests is never null, even if it was
     * null before.
     */
    constructor(source: Parcel) : this(
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Int::class.java.classLoader) as Int?,
            ArrayList<Long>().apply { source.readList(this as MutableList<Any?>, Long::class.java.classLoader) },
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?
    )

    /**
     * The write order here must match the reads in the Parcel constructor; reordering one side
     * alone shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(userId)
        writeString(realName)
        writeString(image)
        writeString(nickName)
        writeValue(userGender)
        writeValue(userBirthday)
        writeValue(userLocation)
        writeList(userInterests)
        writeValue(phase)
        writeValue(status)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserBean> = object : Parcelable.Creator<UserBean> {
            override fun createFromParcel(source: Parcel): UserBean = UserBean(source)
            override fun newArray(size: Int): Array<UserBean?> = arrayOfNulls(size)
        }
    }
}

/**
 * Each access builds a new list of eight entries, so callers may change the result without
 * affecting other readers.
 */
val memberRights: MutableList<MemberRights> get() {
    return mutableListOf(
            MemberRights(R.drawable.ic_home_grid_course, "同步课程"),
            MemberRights(R.drawable.ic_home_grid_teacher, "S级老师"),
            MemberRights(R.drawable.ic_home_grid_trace, "效果跟踪"),
            MemberRights(R.drawable.ic_home_grid_record, "免费回放"),
            MemberRights(R.drawable.ic_home_grid_update, "跨年升级"),
            MemberRights(R.drawable.ic_home_grid_promotions, "专属折扣"),
            MemberRights(R.drawable.ic_home_grid_parent_school, "家长课堂"),
            MemberRights(R.drawable.ic_home_grid_more, "更多特权")
    )
}

/**
 * Like memberRights, this builds a new list on every access, here with eleven entries that each
 * carry a title and a description.
 */
val privilegeList: MutableList<Privilege> get() {
    return mutableListOf(
            Privilege(R.drawable.ic_privilege_one, "1V1服务", "平台内五星级辅导老师1V1跟踪学习结果"),
            Privilege(R.drawable.ic_privilege_two, "全额全返", "开通畅学卡后，即可享受平台其他课程，首单全额全返"),
            Privilege(R.drawable.ic_privilege_three, "亲友特权", "好友领卡使用后，您的孩子还可以免费多一个月学"),
            Privilege(R.drawable.ic_privilege_four, "同步课堂", "全年每科至少82次同步班直播课程"),
            Privilege(R.drawable.ic_privilege_five, "S级老师", "平台内SSS级老师直播互动授课"),
            Privilege(R.drawable.ic_privilege_six, "畅学无忧", "开通当天起长达一年有效期"),
            Privilege(R.drawable.ic_privilege_seven, "跨年升级", "9月孩子升年级，无需任何操作，班课同步升年级"),
            Privilege(R.drawable.ic_privilege_eight, "免费回放", "全年课程免费回看一年"),
            Privilege(R.drawable.ic_privilege_nine, "专属折扣", "每门课程均享受9折优惠(与全额全返不可同时使用)"),
            Privilege(R.drawable.ic_privilege_ten, "家长课堂", "科学养出学霸，专家为你解答"),
            Privilege(R.drawable.ic_privilege_eleven, "专属优惠", "每科199元起学全年，一科平均每天只需2元钱")
    )
}
