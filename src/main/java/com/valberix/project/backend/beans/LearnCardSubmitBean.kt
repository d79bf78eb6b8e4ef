/*
 * Holds order-submission pricing that Gson fills from JSON and gives each nullable field a
 * defaulted non-null property. It builds display text by multiplying the per-course monthly or
 * yearly price by the number of selected courses. With an empty selection, most price methods fall
 * back to the bare price, while getPayDes shows zero.
 */
package com.valberix.project.backend.beans

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valberix.project.R
import com.valberix.project.utils.NumberUtils
import com.valberix.project.ux.extensions.getDrawable

/**
 * 订单提交
 */
 data class LearnCardSubmitBean(
    @SerializedName("monthPrice")
    var monPrice: Float? = null,
    @SerializedName("yearPrice")
    var yeaPrice: Float? = null,
    @SerializedName("monthTotalAmount")
    var monthTotal: String? = null,
    @SerializedName("yearTotalAmount")
    var yearTotal: String? = null,
    @SerializedName("content")
    var extra: String? = null,
    @SerializedName("total")
    var totalMoney: String? = null,
    @SerializedName("selectList")
    var selects: MutableList<SyncCourseBean>? = null,
    @SerializedName("isYear")
    var yearSub: Boolean? = null,
    @SerializedName("type")
    var subType: Int? = null
) : Parcelable {
    var monthPrice: Float
        get() = monPrice ?: 0f
        set(value) {
            monPrice = value
        }
    var yearPrice: Float
        get() = yeaPrice ?: 0f
        set(value) {
            yeaPrice = value
        }
    var monthTotalAmount: String
        get() = monthTotal ?: "￥0"
        set(value) {
            monthTotal = value
        }
    var yearTotalAmount: String
        get() = yearTotal ?: "￥0"
        set(value) {
            yearTotal = value
        }
    var content: String
        get() = extra ?: ""
        set(value) {
            extra = value
        }
    var total: String
        get() = totalMoney ?: "0"
        set(value) {
            totalMoney = value
        }
    /**
     * When selects is null, this returns a new empty list on each call without storing it, so
     * items added to that list are lost. Assign through the setter to keep them.
     */
    var selectList: MutableList<SyncCourseBean>
        get() = selects ?: mutableListOf()
        set(value) {
            selects = value
        }
    var isYear: Boolean
        get() = yearSub ?: false
        set(value) {
            yearSub = value
        }
    var type: Int
        get() = subType ?: 0
        set(value) {
            subType = value
        }
    /**
     * Reads the two floats and four strings in the exact order writeToParcel writes them.
     * selectList, isYear and type are not in the parcel, so they come back as an empty list, false
     * and 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Prices are written through their defaulting getters, so a null price becomes 0f. The
        // strings are written raw and may come back null.
        parcel.writeFloat(monthPrice)
        parcel.writeFloat(yearPrice)
        parcel.writeString(monthTotal)
        parcel.writeString(yearTotal)
        parcel.writeString(extra)
        parcel.writeString(totalMoney)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LearnCardSubmitBean> {
        override fun createFromParcel(parcel: Parcel): LearnCardSubmitBean {
            return LearnCardSubmitBean(parcel)
        }
        override fun newArray(size: Int): Array<LearnCardSubmitBean?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Joins every selected categoryName with + and no trailing separator, so names A, B and C give
     * A+B+C. An empty selection gives an empty string.
     */
    fun getExtraContent(): String {
        var str = ""
        if (selectList.isNotEmpty()) {
            for (i in selectList.indices) {
                str += if (i == (selectList.size - 1)) {
                    selectList[i].categoryName
                } else {
                    selectList[i].categoryName + "+"
                }
            }
        }
        return str
    }
    val drawableByIsYear: Drawable get() = if (isYear) getDrawable(R.drawable.shape_member_unable) else getDrawable(R.drawable.selector_member_meal_bg)
    /**
     * Same join as getExtraContent, but the names are separated by two spaces.
     */
    val enterClassText: String get() {
        var str = ""
        if (selectList.isNotEmpty()) {
            for (i in selectList.indices) {
                str += if (i == (selectList.size - 1)) {
                    selectList[i].categoryName
                } else {
                    selectList[i].categoryName + "  "
                }
            }
        }
        return str
    }

    /**
     * With courses selected, monthPrice times the count goes through NumberUtils.toFloat with 1,
     * so a price of 10 and 3 courses passes 30.0. Otherwise the raw Float is concatenated.
     */
    fun getMonthHint(): String {
        return if (selectList.isNotEmpty()) {
            "尝鲜优惠价\n￥" + NumberUtils.toFloat(
                monthPrice.toDouble() * selectList.size.toDouble(),
                1
            ) + "学习一个月"
        } else
            "尝鲜优惠价\n￥" + monthPrice + "学习一个月"
    }

    /**
     * Spreads the yearly cost over 365 days, so 365 per course with 2 courses passes 2.0 to
     * NumberUtils.toFloat. An empty selection divides the bare yearPrice.
     */
    fun getYearHint(): String {
        return if (selectList.isNotEmpty()) {
            "全年更划算\n平均每天￥" + NumberUtils.toFloat(
                yearPrice.toDouble() * selectList.size.toDouble() / 365.toDouble(),
                1
            )
        } else
            "全年更划算\n平均每天￥" + NumberUtils.toFloat(yearPrice.toDouble() / 365.toDouble(), 1)
    }

    /**
     * The total monthly price is the count times monthPrice, passed through NumberUtils.toFloat
     * with 2. An empty selection prints the bare Float.
     */
    fun getMonthPriceDes(): String {
        return if (selectList.isNotEmpty()) {
            "￥" + NumberUtils.toFloat(
                monthPrice.toDouble() * selectList.size.toDouble(),
                2
            )
        } else
            "￥" + monthPrice
    }

    fun getYearPriceDes(): String {
        return if (selectList.isNotEmpty()) {
            "￥" + NumberUtils.toFloat(yearPrice.toDouble() * selectList.size.toDouble(), 2)
        } else
            "￥" + yearPrice
    }

    /**
     * Type 3 charges yearPrice and type 4 charges monthPrice, each times the selection count. Any
     * other type, or an empty selection, leaves pay at 0. For example, type 4 with monthPrice 10
     * and 2 courses passes 20.0 to NumberUtils.toFloat.
     */
    fun getPayDes(): String {
        var pay = "0"
        when (type) {
            3 -> {
                //包年
                if (selectList.isNotEmpty()) {
                    pay =
                        NumberUtils.toFloat(yearPrice.toDouble() * selectList.size.toDouble(), 2)

                }
            }

            4 -> {
                //包月
                if (selectList.isNotEmpty()) {
                    pay =
                        NumberUtils.toFloat(
                            monthPrice.toDouble() * selectList.size.toDouble(),
                            2
                        )
                }
            }
        }
        return "立即开通：￥$pay"

    }

}
