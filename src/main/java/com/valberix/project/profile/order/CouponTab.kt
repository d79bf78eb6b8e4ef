package com.valberix.project.profile.order

/**
 * Description:优惠券状态
 */
data class CouponTab(
    val status: Int,
    val name: String
)
