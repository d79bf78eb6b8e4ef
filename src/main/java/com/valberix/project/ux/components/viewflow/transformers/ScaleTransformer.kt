/*
 * Shrinks ViewPager pages as they leave the center, scaling them linearly from 1 at position 0 to
 * scaleRatio at position ±1; pages outside that range keep whatever scale they last had.
 */
package com.valberix.project.ux.components.viewflow.transformers

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class ScaleTransformer(
    /**
     * 缩放率
     */
    private val scaleRatio: Float
) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // Example: scaleRatio 0.8 at position 0.5 gives 0.8 + 0.2 × 0.5 = 0.9.
        val scale = scaleRatio + (1 - scaleRatio) * (1 - abs(position))
        when {
            position >= -1f && position < 0 -> {
                page.scaleX = scale
                page.scaleY = scale
            }
            position == 0f -> {
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position > 0 && position <= 1f -> {
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}
