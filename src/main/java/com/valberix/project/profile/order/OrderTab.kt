package com.valberix.project.profile.order

/**
 * Description: 订单状态
 */

data class OrderTab (
    val status:Int,
    val name:String
)
