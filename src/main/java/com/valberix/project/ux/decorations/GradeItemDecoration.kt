package com.valberix.project.ux.decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valberix.project.ux.extensions.dpToPx

/**
 * 年级标签间距
 *
 * The grades of one stage sit in a grid: every column but the first gets a gap on its left, every
 * row but the first a gap above it.
 */
class GradeItemDecoration : RecyclerView.ItemDecoration() {

    private val columnSpace = dpToPx(10)
    private val rowSpace = dpToPx(10)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) // item position
        if (position == RecyclerView.NO_POSITION) return
        val columnCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position % columnCount != 0) {
            outRect.left = columnSpace
        }
        if (position >= columnCount) {
            outRect.top = rowSpace
        }
    }
}
