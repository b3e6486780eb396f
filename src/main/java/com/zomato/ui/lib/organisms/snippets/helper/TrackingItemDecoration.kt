package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds no offsets; it reports each list position to [callback] when its view is laid out, so the
 * list's items can be tracked as they come on screen.
 */
class TrackingItemDecoration(
    private val callback: Callback,
) : RecyclerView.ItemDecoration() {

    interface Callback {
        fun onItemLaidOut(position: Int)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) {
            callback.onItemLaidOut(position)
        }
    }
}
