/*
 * Click callback for a time-selector row that forwards the holder's current item and adapter
 * position to the renderer's listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ItemSelectClickHandler(
    private val renderer: DelayTimeDelegate,
    private val holder: ViewBindingViewHolder<TimeSelectorModel>,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // The listener is not null-checked here, and the item is passed even if it is null.
        renderer.interactionListener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
