package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import com.application.services.partner.menu.catalogue.ui.model.ItemTagSelectorData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * A tap on a tag section's header row: reports the section bound to the holder at tap time, with
 * its adapter position, to the section renderer's listener.
 */
internal class TagRootClickHandler(
    private val delegate: TagSectionDelegate,
    private val holder: ViewBindingViewHolder<ItemTagSelectorData>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        delegate.interactionListener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
