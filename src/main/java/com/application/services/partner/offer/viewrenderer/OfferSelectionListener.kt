/*
 * Handles clicks on rows of the offer-value list inside an offer construct card. A click on an
 * OfferSelectableItem clears isSelected on every selectable item in the list adapter's current
 * list and marks the clicked one. The renderer then re-binds the offer details for the construct
 * item held by the outer holder.
 */
package com.application.services.partner.offer.viewrenderer

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.offer.model.snippet.OfferSelectableItem
import com.application.services.partner.promos.databinding.LayoutOfferConstructBinding
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter as ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

class OfferSelectionListener(
    val recyclerView: RecyclerView,
    val selectionHandler: OfferConstructRenderer,
    val listBinding: LayoutOfferConstructBinding,
    val holder: ViewBindingViewHolder<OfferConstructData>
) : ItemActionListener {
    override fun onItemClicked(item: ListItem?, position: Int) {
        // Other item types are ignored. If the adapter is not this ListAdapter type, no items are
        // cleared, but the clicked one is still selected.
        if (item is OfferSelectableItem) {
            // Uncheck all items
            (recyclerView.adapter as? ListItemAdapter)?.currentList?.forEach {
                (it as? OfferSelectableItem)?.isSelected = false
            }
            item.isSelected = true

            selectionHandler.bindOfferDetails(listBinding, holder.item, holder.adapterPosition)
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, changePayload: String?) {
        // no-op
    }

}
