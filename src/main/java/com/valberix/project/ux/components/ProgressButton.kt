package com.valberix.project.ux.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView

/**
 * A button that fills from the left as a download advances: [progress] (0..100) is drawn as a
 * translucent band over the background, under the text.
 */
class ProgressButton @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33000000") }

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    /**
     * Back to the empty state, e.g. before a download is retried.
     */
    fun reset() {
        progress = 0
    }

    override fun onDraw(canvas: Canvas) {
        if (progress > 0) {
            canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), mPaint)
        }
        super.onDraw(canvas)
    }
}
