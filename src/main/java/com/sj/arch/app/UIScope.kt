package com.sj.arch.app

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes

/**
 * Small UI helpers that need only a Context.
 */
object UIScope {

    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Inflates [layout] with [parent]'s layout params, without attaching it.
     */
    fun inflate(context: Context, @LayoutRes layout: Int, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(layout, parent, false)

    fun Context.getDisplayWidth(): Int = resources.displayMetrics.widthPixels
}
