// Stand-in for willy's ScaleRatingBar (com.willy.ratingbar): a row of stars filled up to the rating;
// a touch sets whole stars and reports the rating. Reads android:numStars, android:rating and
// android:isIndicator from the layout.
package com.willy.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

class ScaleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: ScaleRatingBar, rating: Float, fromUser: Boolean)
    }

    private val density = resources.displayMetrics.density
    private val starSize = 24 * density
    private val spacing = 4 * density
    private val numStars = maxOf(attrs?.getAttributeIntValue(ANDROID, "numStars", 5) ?: 5, 1)
    private val isIndicator = attrs?.getAttributeBooleanValue(ANDROID, "isIndicator", false) ?: false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val star = Path()
    private var listener: OnRatingChangeListener? = null

    private var value = (attrs?.getAttributeFloatValue(ANDROID, "rating", 0f) ?: 0f).coerceIn(0f, numStars.toFloat())

    var rating: Float
        get() = value
        set(rating) = update(rating, false)

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    private fun update(rating: Float, fromUser: Boolean) {
        val clamped = rating.coerceIn(0f, numStars.toFloat())
        if (clamped == value) return
        value = clamped
        invalidate()
        listener?.onRatingChange(this, clamped, fromUser)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = numStars * starSize + (numStars - 1) * spacing + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(width.toInt(), widthMeasureSpec),
            resolveSize((starSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    private fun cellSize(): Float {
        val byWidth = (width - paddingLeft - paddingRight - (numStars - 1) * spacing) / numStars
        return minOf(byWidth, (height - paddingTop - paddingBottom).toFloat()).coerceAtLeast(0f)
    }

    override fun onDraw(canvas: Canvas) {
        val size = cellSize()
        buildStar(size)
        for (i in 0 until numStars) {
            val left = paddingLeft + i * (size + spacing)
            canvas.save()
            canvas.translate(left, paddingTop.toFloat())
            paint.color = EMPTY_COLOR
            canvas.drawPath(star, paint)
            val fill = (rating - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.clipRect(0f, 0f, size * fill, size)
                paint.color = FILLED_COLOR
                canvas.drawPath(star, paint)
            }
            canvas.restore()
        }
    }

    private fun buildStar(size: Float) {
        star.reset()
        val c = size / 2
        for (k in 0 until 10) {
            val r = if (k % 2 == 0) c else c * 0.4f
            val angle = Math.toRadians(-90.0 + k * 36)
            val x = c + r * cos(angle).toFloat()
            val y = c + r * sin(angle).toFloat()
            if (k == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isIndicator || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val x = event.x - paddingLeft
                update(ceil(x / (cellSize() + spacing)).coerceIn(0f, numStars.toFloat()), true)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
        const val FILLED_COLOR = 0xFFFFB300.toInt()
        const val EMPTY_COLOR = 0xFFDDDDDD.toInt()
    }
}
