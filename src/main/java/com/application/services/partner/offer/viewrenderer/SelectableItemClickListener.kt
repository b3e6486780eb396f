/*
 * Handles a tap in the date-selection row's inner list. It clears isSelected on every
 * OfferSelectableItem in that list's adapter and marks the tapped one. It then asks
 * OfferDateSelectionRenderer to refresh the days of the week for the row's current data.
 * Non-selectable items and item-change events are ignored.
 */
package com.application.services.partner.offer.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.offer.model.snippet.OfferSelectableItem
import com.application.services.partner.promos.databinding.OfferDateSelectionBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class SelectableItemClickListener(
    val recyclerView: RecyclerView,
    val handler: OfferDateSelectionRenderer,
    val binding: OfferDateSelectionBinding,
    val holder: ViewBindingViewHolder<OfferDateSelectionData>
) : ItemActionListener {

    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item !is OfferSelectableItem) return
        (recyclerView.adapter as? ListAdapter)?.currentList?.forEach { listItem ->
            if (listItem is OfferSelectableItem) {
                listItem.isSelected = false
            }
        }
        item.isSelected = true
        // holder.item may be null and is passed on as it is; the position is read at tap time.
        handler.updateDaysOfWeek(binding, holder.item, holder.adapterPosition)
    }

    override fun onItemChanged(item: ListItem?, position: Int, updateType: String?) {
    }
}
