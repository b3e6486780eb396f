/*
 * Click callback that forwards the header-cards item, which may be null, and the holder's adapter
 * position to the owning renderer's universal interaction listener.
 */
package com.application.services.partner.statistics.viewrenderer

import android.view.View
import com.application.services.partner.statistics.rendererdata.HeaderCardsListRendererData
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RendererClickHandler(val owner: TotalSalesRenderer, val item: HeaderCardsListRendererData?, private val holder: ViewBindingViewHolder<*>) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // The position is read when clicked, so it reflects moves made since binding.
        owner.universalInteractionListener.onItemClicked(item, holder.adapterPosition)
    }
}
