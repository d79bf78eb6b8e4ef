package com.valberix.project.backend.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendBasicBeanV2(
    @SerializedName("advertises")
    var bannerBean: AdvertiseBeanV2? = null,
    @SerializedName("recommendedTeachers")
    var recommendTeacherBean: RecommendTeacherV2? = null,
    @SerializedName("advertiseBox")
    var recommendBox: AdvertiseBoxBean? = null
) {

    fun getAdvertises(): AdvertiseBeanV2 = bannerBean ?: AdvertiseBeanV2()

    fun getRecommendedTeachers(): RecommendTeacherV2 = recommendTeacherBean ?: RecommendTeacherV2()

    fun getAdvertiseBox(): AdvertiseBoxBean = recommendBox ?: AdvertiseBoxBean()

    /**
     * Orders the three sections by their index. Equal indexes keep the order advertises, teachers,
     * box, because sortBy is stable.
     */
    fun getBasic(): List<Pair<Parcelable, Int>> {
        val list = mutableListOf<Pair<Parcelable, Int>>(
            getAdvertises() to getAdvertises().getIndex(),
            getRecommendedTeachers() to getRecommendedTeachers().getIndex(),
            getAdvertiseBox() to getAdvertiseBox().getIndex()
        )
        if (list.size > 1) {
            // The list always holds three entries, so this sort always runs.
            list.sortBy { it.second }
        }
        return list
    }
}
