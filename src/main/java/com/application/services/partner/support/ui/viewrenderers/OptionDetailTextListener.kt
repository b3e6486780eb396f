/*
 * On every change in the field shown for input_text options, copies the text into the bound item's
 * text. It then calls the renderer's interactionListener with that updated item.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OptionDetailTextListener(
    private val item: OptionSelectionData,
    private val renderer: RadioOptionRenderer,
    private val holder: ViewBindingViewHolder<OptionSelectionData>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        item.text = it
        holder.adapterPosition
        renderer.interactionListener.onItemClick(item)
    }
}
