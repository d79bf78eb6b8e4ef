/*
 * Holds a Gson-deserialized membership record and derives display state from it. Nullable fields
 * are read through accessors that default to zero or an empty list. isMember needs a logged-in
 * UserManager user, status 1 and a current time not past expireDate. getChargeInfo, courseStatus
 * and getStatusInfo repeat that check, then split on whether TimeUtils.toDay of the remaining time
 * is at least 30.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName
import com.valberix.project.profile.UserManager
import com.valberix.project.utils.TimeUtils
import java.util.Date

data class MemberBean(@SerializedName("uid") var uid: Long? = null,
                      @SerializedName("issueDate") var issueDate: Long? = null,
                      @SerializedName("expireDate") var expireDate: Long? = null,
                      @SerializedName("status") var status: Int?= null,
                      @SerializedName("subscriptions") var subs : List<SubscriptionBean>? = null,
                      @SerializedName("grade") var mGrade: Int? = null) {

    /**
     * Never null: a missing subscriptions list reads as a new empty list.
     */
    val subscriptions: List<SubscriptionBean> get() {
        subs ?: return arrayListOf()
        return subs!!
    }

    fun getStartDate(): Long {
        return issueDate ?: 0
    }

    fun getEndDate(): Long {
        return expireDate ?: 0
    }
    
    val grade: Int get() {
        return mGrade ?: 0
    }
    /**
     * Returns false for a null status, any status other than 1, a null expireDate (end 0) or no
     * login; the expiry millisecond itself still counts as a member.
     */
    fun isMember(): Boolean {
        if (UserManager.getInstance().isLogin()) {
            status?.let {
                if (status == 1) {
                    val nowTime = Date().time
                    if (nowTime <= getEndDate()) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun getChargeInfo(): String {
        if (UserManager.getInstance().isLogin() && isMember()) {
            val nowTime = Date().time
            // The millisecond gap to expiry goes through TimeUtils.toDay; if that yields 40 the
            // opened label is shown, if it yields 10 the renew label is shown.
            val centDay = TimeUtils.toDay(getEndDate() - nowTime)
            //续费状态：距离过期时间超过30天，显示已开通，否则显示立即续费
            return if (centDay >= 30) {
                "已开通"
            } else {
                "立即续费"
            }
        }
        return "立即开通"
    }

    val courseStatus: Int get() {
        if (UserManager.getInstance().isLogin() && isMember()) {
            val nowTime = Date().time
            val centDay = TimeUtils.toDay(getEndDate() - nowTime)
            //课程状态：距离过期时间超过30天为0，否则为1；未开通为2
            return if (centDay >= 30) {
                0
            } else {
                1
            }
        }
        return 2
    }

    fun getStatusInfo(): String {
        if (UserManager.getInstance().isLogin() && isMember()) {
            val nowTime = Date().time
            val centDay = TimeUtils.toDay(getEndDate() - nowTime)
            //时间状态
            if (nowTime < getEndDate()) {
                val endTime = TimeUtils.getFormatDate(getEndDate(),"yyyy-MM-dd")
                return if (centDay >= 30) {
                    "有效期至："+endTime
                } else {
                    "即将过期："+endTime
                }
            }
        }
        return "未开通"
    }
}
