/*
 * Sets a left inset on the leading items only while this decoration is the first one registered on
 * the RecyclerView. Layouts that are not grids count as one span of size one, so only position 0
 * gets the inset.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Applies left spacing to the leading items (positions below spanCount / spanSize) when this is the first decoration */
class LeftEdgeSpacingDecoration(var spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val spanSize = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanSize ?: 1

        val spanCount = layoutManager?.spanCount ?: 1
        val rightSpacingApplier = parent.getItemDecorationAt(0)
        // Integer division gives the number of items in the first row, e.g. spanCount 4 and
        // spanSize 2 let positions 0 and 1 through. A span size above the span count yields 0,
        // leaving only position 0.
        val isFirstColumn = (position == 0 || position < spanCount / spanSize)

        if (rightSpacingApplier == this && isFirstColumn) {
            outRect.left = spacing
        }
    }
}
