/*
 * Holds Gson-mapped paging values, with getters supplying defaults for any missing field.
 */
package com.valberix.project.backend.beans

import com.google.gson.annotations.SerializedName

data class PaginationBean(

        @SerializedName("offset")
        var pageNum: Int? = null,
        @SerializedName("limit")
        var pageSize: Int? = null,
        @SerializedName("total")
        var totalNum: Int? = null

){

    fun getLimit(): Int {
        return pageSize ?: 10
    }

    fun getOffset(): Int {
        return pageNum ?: 1
    }

    val total: Int get() {
        return totalNum ?: 0
    }

    /**
     * Offset counts pages here: offset 2, limit 10, total 25 gives 20 < 25, so true; all defaults
     * give 10 < 0, so false.
     */
    fun hasMore(): Boolean {
        return getLimit() * getOffset() < total
    }
}
