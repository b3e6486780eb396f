/*
 * Toggles the bound item's expansion flag, redraws the holder, then notifies the renderer's
 * interaction listener of the click and position.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View

class ItemCollapseClickHandler(
    private val viewHolder: OrderDetailsViewHolder,
    private val adapter: OrderDetailsListRenderer
) : Function2<View, View, Unit> {
    override fun invoke(view: View, data: View) {
      // Any other item type does nothing.
      val item = viewHolder.item as? OrderDetailsState
      item?.let {
        item.isExpanded = !item.isExpanded
        viewHolder.render(item)
        adapter.interaction.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
      }
    }
}
