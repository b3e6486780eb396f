/*
 * Forwards a tap on a rider-rating row, with its current item and adapter position, to the
 * delegate's interaction listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.data.model.order.RiderRateRatingModel
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RiderRatingClickHandler(
    private val renderer: RiderRateRatingAdapterDelegate,
    private val holder: ViewBindingViewHolder<RiderRateRatingModel>
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // The position is read at tap time, so it reflects moves since binding.
        renderer.interactionListener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
