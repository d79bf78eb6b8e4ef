/*
 * Constraint layout drawn as a card with a shadow, configured from XML attributes that are read
 * once at construction and passed to ShadowDrawable.
 */
package com.valberix.project.ux.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.valberix.project.R
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.getColor

class ShadowCard @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mCardRadius: Int
    private val mShadowRadius: Int
    private val mColor: Int

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ShadowCard, defStyleAttr, 0)

        // Defaults are a corner radius of 0, a shadow radius of 10dp converted to pixels, and
        // primaryWhite.
        mCardRadius = array.getDimensionPixelSize(R.styleable.ShadowCard_cs_radius, 0)
        mShadowRadius = array.getDimensionPixelSize(R.styleable.ShadowCard_cs_shadowRadius, dpToPx(10))
        mColor = array.getColor(R.styleable.ShadowCard_cs_color, getColor(R.color.primaryWhite))

        // This runs only in init, so changing these values later has no effect; the shadow color
        // is a fixed literal and the last two arguments are zero.
        ShadowDrawable.setShadowDrawable(this, mColor, mCardRadius, Color.parseColor("#25000000"), mShadowRadius, 0,0)
        array.recycle()
    }
}
