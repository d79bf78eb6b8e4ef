package com.sj.arch.redux

interface ItemHandler {
    /**
     * Merges new response data into old; a null result keeps the new data.
     */
    fun handle(old: Any?, new: Any?): Any?
}
