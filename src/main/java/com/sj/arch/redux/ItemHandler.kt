/*
 * Merges old and new success payloads; returning null falls back to the new payload.
 */
package com.sj.arch.redux

fun interface ItemHandler {
    fun handle(old: Any?, new: Any?): Any?
}
