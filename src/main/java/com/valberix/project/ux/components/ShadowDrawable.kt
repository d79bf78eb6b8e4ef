package com.valberix.project.ux.components

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A rounded card of [color] with a soft shadow of [shadowColor] around it. The card is inset by
 * [shadowRadius] on every side so the shadow, moved by [offsetX]/[offsetY], has room to show.
 */
class ShadowDrawable(
    private val color: Int,
    private val radius: Int,
    private val shadowColor: Int,
    private val shadowRadius: Int,
    private val offsetX: Int,
    private val offsetY: Int
) : Drawable() {

    private val mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@ShadowDrawable.color
        setShadowLayer(shadowRadius.toFloat(), offsetX.toFloat(), offsetY.toFloat(), shadowColor)
    }

    private val mRect = RectF()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        mRect.set(
            (bounds.left + shadowRadius - offsetX).toFloat(),
            (bounds.top + shadowRadius - offsetY).toFloat(),
            (bounds.right - shadowRadius - offsetX).toFloat(),
            (bounds.bottom - shadowRadius - offsetY).toFloat()
        )
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(mRect, radius.toFloat(), radius.toFloat(), mShadowPaint)
    }

    override fun setAlpha(alpha: Int) {
        mShadowPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mShadowPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        /**
         * Makes [view]'s background a shadowed card. The shadow layer is drawn in software only.
         */
        @JvmStatic
        fun setShadowDrawable(view: View, color: Int, radius: Int, shadowColor: Int, shadowRadius: Int, offsetX: Int, offsetY: Int) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.background = ShadowDrawable(color, radius, shadowColor, shadowRadius, offsetX, offsetY)
        }
    }
}
