/*
 * Gives each RecyclerView item the same inset on its left and right, so two neighbouring items end
 * up 2 × spacing pixels apart. Top and bottom offsets stay at zero.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // left spacing between views
        outRect.left = spacing
        // right spacing between views
        outRect.right = spacing
    }
}
