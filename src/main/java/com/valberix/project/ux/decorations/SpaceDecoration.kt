package com.valberix.project.ux.decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距
 *
 * Puts [space] (or [vertical], the form some lists write it in) between neighbouring items along
 * the list's orientation, nothing before the first one; [horizontal] goes on both sides of every
 * item across the list.
 */
class SpaceDecoration(
    private val horizontal: Int = 0,
    private val vertical: Int = 0,
    private val space: Int = vertical
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) // item position
        val gap = if (position > 0) space else 0
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(gap, horizontal, 0, horizontal)
        } else {
            outRect.set(horizontal, gap, horizontal, 0)
        }
    }
}
