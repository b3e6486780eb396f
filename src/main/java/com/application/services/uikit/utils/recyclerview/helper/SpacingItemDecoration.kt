package com.application.services.uikit.utils.recyclerview.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Inserts equal margins around every item
 * Also sets the parent as clipToPadding=false and gives it equal padding
 * @param space Dimension in px to use for space between RecyclerView and item views.
 */
class SpacingItemDecoration(space: Int) : RecyclerView.ItemDecoration() {
    /**
     * Holds half the requested space. Adjacent items each add half, so the gap between them equals
     * the full space.
     */
    private val space: Int

    init {
        this.space = space / 2
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Padding is reset only when it differs, so repeated offset passes do not call setPadding
        // again. The padding matches the per-item half, so the outer edges also total the full
        // space.
        if (parent.paddingLeft != space) {
            parent.setPadding(space, space, space, space)
            parent.clipToPadding = false
        }
        outRect.top = space
        outRect.bottom = space
        outRect.left = space
        outRect.right = space
    }
}
