/*
 * Adds horizontal gaps around the items of a RecyclerView backed by an ItemAdapter, reading a
 * dimension resource for each offset.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type5

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

class InfoRailType5SpacingDecoration : RecyclerView.ItemDecoration() {

    // Edge items get the small outer spacing; every item but the last gets a gap on its right.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // getChildAdapterPosition gives RecyclerView.NO_POSITION (-1) for a view with no adapter
        // position, which takes the else branch, unless the item list is empty, where size - 1 is
        // also -1 and the last-item branch runs.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? ItemAdapter ?: return
        when (position) {
            // This branch is tested before 0, so in a single-item list, where position 0 is also
            // size - 1, the item gets femto on both sides rather than mini on the right.
            adapter.items.size - 1 -> {
                outRect.right = com.google.android.gms.internal.icing.ViewHelpers.dimenPixelOffset(view, "getContext(...)", R.dimen.sushi_spacing_femto)
                if (position == 0) {
                    outRect.left = com.google.android.gms.internal.icing.ViewHelpers.dimenPixelOffset(view, "getContext(...)", R.dimen.sushi_spacing_femto)
                }
            }
            0 -> {
                outRect.left = com.google.android.gms.internal.icing.ViewHelpers.dimenPixelOffset(view, "getContext(...)", R.dimen.sushi_spacing_femto)
                outRect.right = com.google.android.gms.internal.icing.ViewHelpers.dimenPixelOffset(view, "getContext(...)", R.dimen.sushi_spacing_mini)
            }
            else -> {
                outRect.right = com.google.android.gms.internal.icing.ViewHelpers.dimenPixelOffset(view, "getContext(...)", R.dimen.sushi_spacing_mini)
            }
        }
    }
}
