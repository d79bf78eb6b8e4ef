/*
 * Holds a tab label with its coupon array and compares bundles by the array's contents rather than
 * its identity, keeping equals and hashCode consistent.
 */
package com.valberix.project.profile.order

import com.valberix.project.backend.beans.CouponBean

/**
 * Description: 优惠券bean
 */
data class CouponBundleBean(val mTab:String,val mCouponDataSource: Array<CouponBean>) {

    // 数组按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CouponBundleBean

        if (mTab != other.mTab) return false
        if (!mCouponDataSource.contentEquals(other.mCouponDataSource)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mTab.hashCode()
        // contentHashCode matches contentEquals above, so equal bundles hash alike.
        result = 31 * result + mCouponDataSource.contentHashCode()
        return result
    }
}
