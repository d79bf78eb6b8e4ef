/*
 * A strip of text labels. Label width, height and spacing are read from XML attributes once at
 * construction. setLabels rebuilds the children from a list, inflating one text_label view for
 * each shown entry up to a limit.
 */
package com.valberix.project.ux.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.valberix.project.R

class LabelComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val mLabelWidth: Int
    private val mLabelHeight: Int
    private val mLabelSpace: Int

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.LabelComponent, defStyleAttr, 0)
        // A zero width or height leaves the inflated view's own size in place. A zero space gives
        // labels no left margin.
        mLabelWidth = a.getDimensionPixelSize(R.styleable.LabelComponent_labelWidth, 0)
        mLabelHeight = a.getDimensionPixelSize(R.styleable.LabelComponent_labelHeight, 0)
        mLabelSpace = a.getDimensionPixelSize(R.styleable.LabelComponent_labelSpace, 0)
        a.recycle()
    }

    fun setLabels(labels: List<String?>, maxDisplayCount: Int = 2) {
        // Earlier labels are cleared so that repeated calls replace the strip rather than append
        // to it.
        removeAllViews()
        // For example, five labels with the default limit of 2 show the first two. A shorter list
        // shows every entry, and an empty list leaves the strip empty.
        labels.subList(0, minOf(labels.size, maxDisplayCount)).forEachIndexed { index, string ->
            createLabel(index, string)
        }
    }

    private fun createLabel(index: Int, text: String?) {
        val view = View.inflate(context, R.layout.text_label, null) as TextView
        // The view is added before its layoutParams are read, because inflating with a null parent
        // leaves them unset. addView supplies LinearLayout params, which are MarginLayoutParams,
        // so the cast below holds.
        addView(view)
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Only labels after the first get spacing, so space falls between labels and never before
        // the first one.
        if (index > 0) {
            marginLayoutParams.leftMargin = mLabelSpace
        }
        if (mLabelWidth > 0) {
            marginLayoutParams.width = mLabelWidth
        }
        if (mLabelHeight > 0) {
            marginLayoutParams.height = mLabelHeight
        }
        view.layoutParams = marginLayoutParams
        view.text = text
        view.gravity = Gravity.CENTER
    }
}
