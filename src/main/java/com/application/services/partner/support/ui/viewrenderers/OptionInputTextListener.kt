/*
 * Writes each change of the field shown for input_amount options into the bound item's text. It
 * then passes the updated item to the renderer's interactionListener.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OptionInputTextListener(private val item: OptionSelectionData, private val renderer : RadioOptionRenderer, private val holder : ViewBindingViewHolder<OptionSelectionData>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        item.text = it
        holder.adapterPosition
        renderer.interactionListener.onItemClick(item)
    }
}
