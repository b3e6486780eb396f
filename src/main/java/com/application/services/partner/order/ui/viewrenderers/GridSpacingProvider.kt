/*
 * Supplies spacing for each item in a two-column grid: spanCount is the full gap and half of it is
 * used between the columns. Each value is computed lazily from the item's position when the
 * decoration reads it.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ui.helpers.ItemDecorationWrapper
import com.application.services.partner.ui.helpers.SpacingConfig

class GridSpacingProvider(
    private val spanCount: Int, private val layoutManager: GridLayoutManager, private val recyclerView: RecyclerView
) :
    ItemDecorationWrapper.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig {
        return object : SpacingConfig {
            override val leftSpacing: Int get() {
                // Even positions sit in the left column and get the full gap, odd positions get
                // half; with spanCount 8, position 0 gets 8 and position 1 gets 4.
                return if (position % 2 == 0) spanCount else spanCount / 2
            }

            override val topSpacing: Int get() = Int.MIN_VALUE

            override val rightSpacing: Int get() {
                return if ((position % 2 != 0) || layoutManager.spanSizeLookup.getSpanSize(position) == 2) spanCount else spanCount / 2
            }

            override val bottomSpacing: Int get() {
                val itemsLeft = recyclerView.adapter?.run { itemCount - (position + 1) } ?: 0
                // The last row gets no bottom gap; with 4 items, position 3 gives 1 + 0 = 1, which
                // is 0, while position 1 gives 1 + 2 = 3, which is spanCount.
                return if (position % 2 + itemsLeft >= 2) spanCount else 0
            }
        }
    }
}
