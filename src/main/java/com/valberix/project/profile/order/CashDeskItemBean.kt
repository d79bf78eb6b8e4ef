package com.valberix.project.profile.order

/**
 * Description: 收银台bean类
 */
data class CashDeskItemBean(
    val title: String = "", val value: CharSequence = ""
)
