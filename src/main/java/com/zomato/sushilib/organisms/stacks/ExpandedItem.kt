package com.zomato.sushilib.organisms.stacks

import android.graphics.Rect
import android.view.View

data class ExpandedItem(
        val expandedItemLocationRect: Rect,
        val itemViewComingFrom: View?
) {
    companion object {
        /**
         * Empty rect and no source view, for callers with no origin.
         */
        val noOp: ExpandedItem = ExpandedItem(Rect(), null)
    }
}
