/*
 * Spaces grid cells so that only interior column edges get gaps and rows are separated vertically.
 * The first item is flush at the top, and the final items get bottom spacing. Left and right are
 * swapped in right-to-left layouts.
 */
package com.application.services.uikit.utils.recyclerview.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.valueIfTrue

class GridSpacingItemDecoration(private val spacing: Int): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Both casts are unconditional, so any other layout manager or layout params throws
        // ClassCastException.
        val span = (parent.layoutManager as GridLayoutManager)
        val spanCount = span.spanCount
        val params: GridLayoutManager.LayoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        var itemCount = parent.layoutManager?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        val spanIndex = params.spanIndex
        val spanSize = params.spanSize
        val _spacing = spacing
        // Each side of an interior edge gets half the spacing, so two neighbours together make the
        // full gap. For example, spacing 10 over 3 spans gives left/right 0/5, 5/5 and 5/0. Odd
        // spacing loses a pixel to integer division.
        if(spanIndex == 0) {
            outRect.left = 0
        } else {
            outRect.left = _spacing / 2
        }
        if(spanIndex + spanSize == spanCount) {
            outRect.right = 0
        } else {
            outRect.right = _spacing / 2
        }
        outRect.top = (position == 0).valueIfTrue(0) ?: _spacing
        // Adding the second-to-last item when it is single-span pads both cells of a final
        // two-column row.
        if(position == (itemCount - 1)) {
            outRect.bottom = _spacing
        } else if(position == (itemCount - 2) && spanSize == 1) {
            outRect.bottom = _spacing
        } else {
            outRect.bottom = 0
        }
        // Handle RTL
        if(parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            val leftValue = outRect.left
            outRect.left = outRect.right
            outRect.right = leftValue
        }
    }
}
