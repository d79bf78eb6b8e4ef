/*
 * Swipe-to-refresh layout, inflated from XML, whose spinner color scheme is set once at
 * construction.
 */
package com.valberix.project.ux.components

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valberix.project.R
import com.valberix.project.ux.extensions.getColor

class SKLSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs){
    init {
        // The same color is passed three times, so the spinner never cycles colors.
        setColorSchemeColors(
            getColor(R.color.primaryRed),
            getColor(R.color.primaryRed),
            getColor(R.color.primaryRed)
        )
    }
}
