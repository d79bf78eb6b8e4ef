/*
 * Keeps the order status that caused the failure; only a payStatus of 2 produces a message, and
 * any other status leaves message null.
 */
package com.valberix.project.backend.exceptions

import com.valberix.project.backend.beans.OrderStatusBean

class DuplicatedSkuOrderException(val statusBean: OrderStatusBean) : Throwable() {
    override val message: String? get() {
        return when(statusBean.payStatus) {
            2 -> "已报名，不能重复报名~"
            else -> null
        }
    }
}
