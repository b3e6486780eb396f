/*
 * Spaces the tag pills in a horizontal list: the first item gets page-side space on its left, the
 * last gets page-side space on its right, and each earlier gap is mini spacing on an item's right.
 * With three items, item 0 gets page-side left and mini right, item 1 gets mini right, and item 2
 * gets page-side right.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils2.getDimenPx
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter

class TagLayoutItemsSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // With any adapter other than ItemAdapter, the offsets stay as the base class set them.
        val adapter = parent.adapter as? ItemAdapter ?: return

        // Page-side spacing on the outer edges, mini spacing between items
        if (position == adapter.items.size - 1) {
            outRect.right = getDimenPx(R.dimen.sushi_spacing_page_side, view.getContext())

            // A single item is both first and last, so it gets page-side space on both sides.
            if (position == 0) {
                outRect.left = getDimenPx(R.dimen.sushi_spacing_page_side, view.getContext())
            }
        } else if (position == 0) {
            outRect.left = getDimenPx(R.dimen.sushi_spacing_page_side, view.getContext())
            outRect.right = getDimenPx(R.dimen.sushi_spacing_mini, view.getContext())
        } else {
            outRect.right = getDimenPx(R.dimen.sushi_spacing_mini, view.getContext())
        }
    }
}
