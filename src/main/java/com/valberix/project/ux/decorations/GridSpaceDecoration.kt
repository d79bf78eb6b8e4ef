/*
 * Gives RecyclerView grid items spacing set through chained setters. The column of each adapter
 * position picks its side offsets, and its row picks its top offset. Outer columns get
 * leftRightSpace on their outer side and every inner side gets verticalSpace. The first row gets
 * topSpace and later rows get horizontalSpace.
 */
package com.valberix.project.ux.decorations

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距
 *
 */
class GridSpaceDecoration : RecyclerView.ItemDecoration() {

    private var columnCount = 0
    private var leftRightSpace = 0
    private var verticalSpace = 0
    private var horizontalSpace = 0
    private var topSpace = 0

    fun setTopSpace(top: Int): GridSpaceDecoration {
        topSpace = top
        return this
    }

    fun setColumnCount(column: Int): GridSpaceDecoration {
        columnCount = column
        return this
    }

    fun setLeftRightSpace(space: Int): GridSpaceDecoration {
        leftRightSpace = space
        return this
    }

    fun setVerticalSpace(space: Int): GridSpaceDecoration {
        verticalSpace = space
        return this
    }

    fun setHorizontalSpace(space: Int): GridSpaceDecoration {
        horizontalSpace = space
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) // item position
        setOffsets(position, outRect)
    }

    private fun setOffsets(position: Int, outRect: Rect) {
        // columnCount must be set to a positive value before layout, since a remainder by 0
        // throws. Example with 3 columns: position 4 is column 1, a middle column.
        when (position % columnCount) {
            0 -> {
                outRect.left = leftRightSpace
                outRect.right = verticalSpace
            }
            // With one column every position lands in the 0 branch, so the right side gets
            // verticalSpace.
            columnCount - 1 -> {
                outRect.right = leftRightSpace
                outRect.left = verticalSpace
            }
            else -> {
                outRect.left = verticalSpace
                outRect.right = verticalSpace
            }
        }

        // Positions below columnCount form the first row; position 4 with 3 columns is in a later
        // row and gets horizontalSpace on top.
        if (position < columnCount) {
            outRect.top = topSpace
        } else {
            outRect.top = horizontalSpace
        }
    }
}
