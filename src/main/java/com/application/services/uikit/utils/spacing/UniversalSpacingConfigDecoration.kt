/*
 * Sets each row's offsets from the spacing its own item supplies. It finds the ListAdapter item at
 * the view's adapter position, and if that item is a SpacingProvider, it overwrites each side
 * whose value is not Int.MIN_VALUE.
 */
package com.application.services.uikit.utils.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

class UniversalSpacingConfigDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so any side the config leaves unset stays at 0.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? ListAdapter
        // A view being removed can report position -1, and the adapter may not be a ListAdapter.
        // In both cases item is null and the offsets stay at zero.
        val item = adapter?.currentList?.getOrNull(position)

        (item as? SpacingProvider)?.getSpacingConfig()?.let { config ->
            if (config.left != Int.MIN_VALUE) {
                outRect.left = config.left
            }
            if (config.right != Int.MIN_VALUE) {
                outRect.right = config.right
            }
            if (config.top != Int.MIN_VALUE) {
                outRect.top = config.top
            }
            if (config.bottom != Int.MIN_VALUE) {
                outRect.bottom = config.bottom
            }
        }
    }
}
