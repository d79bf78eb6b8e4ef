package com.sj.arch.app

/**
 * 消息回调
 */
data class MessageEvent(val key: String = "", val message: Any? = null)
