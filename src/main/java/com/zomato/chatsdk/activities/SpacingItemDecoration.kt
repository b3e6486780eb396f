/*
 * Gives every RecyclerView item base spacing on the left and right and extra spacing below, and
 * adds extra spacing above only the item at adapter position 0.
 */
package com.zomato.chatsdk.activities

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Other items get no top offset, since the bottom offset of the item above already
        // separates them.
        if (parent.getChildAdapterPosition(view) == 0)
            outRect.top = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_extra)
        outRect.left = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
        outRect.right = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_base)
        outRect.bottom = ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_extra)
    }
}
