package com.application.services.partner.order.ui.fragments.ordersv2.alert

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Each item gets a bottom gap of verticalSpacing; only the first item also gets a top gap, so
 * adjacent items are separated by one gap, not two.
 */
class SpacingItemDecoration(
    val verticalSpacing: Int,
    val horizontalSpacing: Int = 0) : RecyclerView.ItemDecoration() {

      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Add spacing to the top of the first item
        if (position == 0) {
            outRect.top = verticalSpacing
        }

        // Add horizontal spacing to left and right
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing

        // Add spacing to the bottom of each item
        outRect.bottom = verticalSpacing
    }

}
