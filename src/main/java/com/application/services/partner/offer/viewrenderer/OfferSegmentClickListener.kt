/*
 * Handles a tap on one choice in the segment row's horizontal list. It makes that choice the only
 * selected OfferSelectableItem in the inner adapter, then asks the renderer to rebind the parent
 * row so that the footer, the meal-time section and the listener follow the new choice.
 * Item-change events are ignored.
 */
package com.application.services.partner.offer.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.offer.model.snippet.OfferSegmentInputData
import com.application.services.partner.offer.model.snippet.OfferSelectableItem
import com.application.services.partner.promos.databinding.OfferSegmentInputBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class OfferSegmentClickListener(
    val recyclerView: RecyclerView,
    val holder: ViewBindingViewHolder<OfferSegmentInputData>,
    val renderer: OfferSegmentInputRenderer,
    val binding: OfferSegmentInputBinding
) : ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
        // Any other item kind leaves the selection unchanged.
        if (item !is OfferSelectableItem) return
        (recyclerView.adapter as? ListAdapter)?.currentList?.forEach { listItem ->
            if (listItem is OfferSelectableItem) {
                listItem.isSelected = false
            }
        }
        item.isSelected = true
        // The rebind is skipped when the parent holder has no item; the position is read at tap
        // time.
        holder.item?.let {
            renderer.bindSegmentDetails(binding, it, holder.adapterPosition)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, updateType: String?) {}
}
