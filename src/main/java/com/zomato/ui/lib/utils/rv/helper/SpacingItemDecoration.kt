/*
 * Gives items whose data implements PreferenceToggleListener a negative horizontal inset of
 * spacing on both sides, and gives every other item zero insets.
 */
package com.zomato.ui.lib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.PreferenceToggleListener
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class SpacingItemDecoration(val spacing: Int, val mAdapter: ItemAdapter) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Children with no adapter position are skipped, so their offsets stay as RecyclerView
        // passed them in.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            val isLast = if (mAdapter.itemCount > 0) {
                (mAdapter.getItem(adapterPosition) as? SnippetItem) is PreferenceToggleListener
            } else {
                false
            }

            // Negative insets widen the item past its slot. With spacing 8, a matching item gets
            // left and right of -8, and any other item gets 0.
            val offsetValue = -(if (isLast) spacing else 0)
            outRect.set(offsetValue, 0, offsetValue, 0)
        }
    }

}
