/*
 * Adds horizontal spacing around the items of a rail RecyclerView whose adapter is an ItemAdapter.
 * Each child's offsets come from its adapter position: page-side spacing before the first item and
 * after the last, and micro spacing after every other item. Any other kind of adapter leaves the
 * rect as the superclass set it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

class InfoRailSpacingConfiguration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The position is -1 when the view has no adapter position. That gets micro spacing,
        // unless the item list is empty, where size - 1 is also -1.
        val pos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? ItemAdapter ?: return
        // Page-side spacing at both ends of the rail, micro spacing between items
        if (pos == 0) {
            outRect.left = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
        // With a single item (size 1), position 0 passes both checks, so that item gets page-side
        // spacing on both sides.
        if (pos == adapter.items.size - 1) {
            outRect.right = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
        else {
            outRect.right = view.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        }
    }
}
