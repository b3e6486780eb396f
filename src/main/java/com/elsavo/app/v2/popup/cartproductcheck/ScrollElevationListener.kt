/*
 * Raises the heading's elevation once the list has scrolled down, so it casts a shadow over the
 * content.
 */
package com.elsavo.app.v2.popup.cartproductcheck

import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt

class ScrollElevationListener(private val popup: HPCartProductCheckPopup) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        popup.binding.apply {
            // Above 4dp of vertical offset the heading gets 2dp of elevation; at 4dp or less,
            // including the top, it drops back to 0.
            headingHitv.elevation = (if (listView.computeVerticalScrollOffset()
                > 4f.dpFloatToPxInt()
            ) 2f else 0f).dpFloatToPx()
        }
    }
}
