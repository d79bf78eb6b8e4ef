/*
 * Pairs a layout id with optional create and bind callbacks; onDestroy clears both.
 */
package com.sj.arch.app.easyadapter

import androidx.databinding.ViewDataBinding

data class ViewDisposable<T>(
    val layout: Int,
    var onCreate: ((ViewDataBinding) -> Unit)? = null,
    var onBind: ((ViewDataBinding, Int, T) -> Unit)? = null
) {

    fun onDestroy() {
        onCreate = null
        onBind = null
    }

}
