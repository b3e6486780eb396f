/*
 * A click handler taking two views that ignores both and forwards the holder's current item and
 * binding-adapter position to the owner's interaction listener.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.ItemTagSelectorData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ListItemClickAction(
    private val owner : TagSectionDelegate,
    private val viewHolder : ViewBindingViewHolder<ItemTagSelectorData>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        owner.interactionListener
            .onItemClicked(viewHolder.item, viewHolder.bindingAdapterPosition)
    }
}
