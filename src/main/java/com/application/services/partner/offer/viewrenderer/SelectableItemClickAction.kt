/*
 * Forwards a click on a selectable item view to the renderer's itemListener, passing the holder's
 * item and adapter position as read at click time; nothing happens when itemListener is null.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.View
import com.application.services.partner.offer.model.snippet.OfferSelectableItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class SelectableItemClickAction(
    val delegate: OfferSelectableItemRenderer,
    val holder: ViewBindingViewHolder<OfferSelectableItem>
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        delegate.itemListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
