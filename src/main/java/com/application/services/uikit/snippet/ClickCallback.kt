/*
 * Forwards a no-argument click to the actions renderer's interaction listener with the holder's
 * item and position, both read at invoke time; skipped without a listener.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

internal class ClickCallback(owner: ActionsRenderer, holder: ViewBindingViewHolder<CardContainerData>) :
    Function0<Unit> {
    private val owner: ActionsRenderer = owner
    private val holder: ViewBindingViewHolder<CardContainerData> = holder

    override fun invoke() {
        owner.interactionListener?.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
