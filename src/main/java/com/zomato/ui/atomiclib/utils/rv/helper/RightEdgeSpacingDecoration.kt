/*
 * Gives the items in the adapter's final row a right inset, but only when this decoration is
 * registered second on the RecyclerView. The row width comes from the grid's span count and the
 * child's span size.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

import kotlin.math.max

class RightEdgeSpacingDecoration(
    var spacing: Int,
    val adapter: ItemAdapter?
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val safeAdapter = adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // With fewer than two decorations this is null, so the check below never matches and no
        // right inset is set.
        val bottomSpacingApplier = if (parent.itemDecorationCount > 1) parent.getItemDecorationAt(1) else null
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val spanSize = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanSize ?: 1

        val columnCount = (layoutManager?.spanCount ?: 1) / spanSize

        val itemCount = safeAdapter.itemCount
        // For 10 items in 3 columns, the remainder 1 gives start index 9, so only position 9
        // qualifies. For 9 items the remainder is 0, start becomes 3 and positions 6 to 8 qualify.
        val tempStartPos = itemCount % columnCount
        val startPos = if (tempStartPos != 0) tempStartPos else columnCount
        val finalStartIndex = max(0, itemCount - startPos)
        val isLastColumn = position >= finalStartIndex

        // START OF EDGE SPACING
        val isRightSpacingEligible = position == itemCount - 1 || isLastColumn

        if (bottomSpacingApplier == this && isRightSpacingEligible) {
            outRect.right = spacing
        }
    }
}
