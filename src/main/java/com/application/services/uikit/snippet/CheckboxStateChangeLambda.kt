package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

/**
 * Passes a tapped row's position to the renderer's item listener with the holder's current item;
 * it does nothing if there is no listener.
 */
class CheckboxStateChangeLambda(
    private val viewRenderer: ActionListVR,
    private val holder: ViewBindingViewHolder<ListItem>
) :
    (Int) -> Unit {
    override fun invoke(position: Int) {
        viewRenderer.itemListener?.onItemClick(holder.item as HorizontalItemsRVData, position)
    }

}
