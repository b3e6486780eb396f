/*
 * Toggles whether the holder's order details item is expanded, redraws it and reports the click.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View

class ItemToggleClickHandler(
    private val viewHolder: OrderDetailsViewHolder,
    private val adapter: OrderDetailsListRenderer
) : Function2<View, View, Unit> {
  override fun invoke(view: View, data: View) {
    val item = viewHolder.item as? OrderDetailsState
    item?.let {
      // The flag changes before render and callback, so both see the new state.
      item.isExpanded = !item.isExpanded
      viewHolder.render(item)
      adapter.interaction.onItemClicked(viewHolder.item, viewHolder.adapterPosition)
    }
  }
}
