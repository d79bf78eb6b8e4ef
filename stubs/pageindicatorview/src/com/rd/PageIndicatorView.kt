// Stand-in for rd's PageIndicatorView (com.rd): a row of dots, one per page, the selected page drawn white.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The view's custom XML attributes (count, radius, colours, animation) are not read here, and
 * there is no ViewPager binding or animation, while the library's view reads them and animates.
 */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var count = 0
    private var selection = 0

    fun setCount(count: Int) {
        this.count = maxOf(count, 0)
        requestLayout()
        invalidate()
    }

    fun setSelected(position: Int) {
        selection = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (count == 0) 0f else count * 2 * radius + (count - 1) * spacing
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt() + 2, widthMeasureSpec),
            resolveSize((2 * radius + paddingTop + paddingBottom).toInt() + 2, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val total = if (count == 0) 0f else count * 2 * radius + (count - 1) * spacing
        var cx = paddingLeft + (width - paddingLeft - paddingRight - total) / 2f + radius
        for (i in 0 until count) {
            paint.style = Paint.Style.FILL
            paint.color = if (i == selection) 0xFFFFFFFF.toInt() else 0x80000000.toInt()
            canvas.drawCircle(cx, cy, radius, paint)
            if (i == selection) {
                // an outline keeps the white dot visible on a light picture
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = density
                paint.color = 0x80000000.toInt()
                canvas.drawCircle(cx, cy, radius, paint)
            }
            cx += 2 * radius + spacing
        }
    }
}
