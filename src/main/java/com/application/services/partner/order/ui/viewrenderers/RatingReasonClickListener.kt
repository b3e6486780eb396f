package com.application.services.partner.order.ui.viewrenderers

/** A tap on a rating reason button: the row's item goes to the renderer's listener. */
class RatingReasonClickListener(
    private val renderer: RatingReasonButtonVR,
    private val holder: ReasonViewHolder
) : () -> Unit {
    override fun invoke() {
        renderer.universalInteractionListener.onItemClicked(holder.item, holder.bindingAdapterPosition)
    }
}
