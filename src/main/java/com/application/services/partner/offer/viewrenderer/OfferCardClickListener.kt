/*
 * Forwards a click on an offer card to the renderer's listener with the holder's current item and
 * position, ignoring both view arguments; a null listener means nothing happens.
 */
package com.application.services.partner.offer.viewrenderer

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OfferCardClickListener(
    private val renderer: OfferCardRenderer,
    private val holder: ViewBindingViewHolder<OfferCardData>
) : (View, View) -> Unit {
    override fun invoke(receiver: View, target: View) {
        renderer.listener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
