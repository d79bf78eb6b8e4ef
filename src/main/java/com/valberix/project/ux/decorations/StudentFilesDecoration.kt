package com.valberix.project.ux.decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.valberix.project.ux.extensions.dpToPx

/**
 * 学生档案分组间距
 *
 * The student profile list has three groups, each of its own row layout (the avatar, the info
 * rows, the stage and interests): the first row of every group after the first gets a gap above
 * it.
 */
class StudentFilesDecoration : RecyclerView.ItemDecoration() {

    private val groupSpace = dpToPx(10)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) // item position
        val adapter = parent.adapter ?: return
        if (position > 0 && position < adapter.itemCount &&
            adapter.getItemViewType(position) != adapter.getItemViewType(position - 1)) {
            outRect.top = groupSpace
        }
    }
}
