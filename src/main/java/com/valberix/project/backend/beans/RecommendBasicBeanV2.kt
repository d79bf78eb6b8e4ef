/*
 * Gson model of three recommendation sections: banner ads, recommended teachers and an ad box. A
 * section missing from the JSON is replaced by a default-constructed object.
 */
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

    val advertises: AdvertiseBeanV2 get() = bannerBean ?: AdvertiseBeanV2()

    val recommendedTeachers: RecommendTeacherV2 get() = recommendTeacherBean ?: RecommendTeacherV2()

    val advertiseBox: AdvertiseBoxBean get() = recommendBox ?: AdvertiseBoxBean()

    /**
     * Pairs each section with its index and sorts by index, ascending. sortBy is stable, so equal
     * indexes keep the order banner, teachers, box. For example, indexes 3, 2 and 1 give box,
     * teachers, banner.
     */
    val basic: List<Pair<Parcelable, Int>> get() {
        val list = mutableListOf<Pair<Parcelable, Int>>(
            advertises to advertises.index,
            recommendedTeachers to recommendedTeachers.getIndex(),
            advertiseBox to advertiseBox.index
        )
        if (list.size > 1) {
            list.sortBy { it.second }
        }
        return list
    }
}
