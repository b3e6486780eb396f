/*
 * Applies a star choice to the bound item by selecting only the matching option, then reports it
 * to the delegate's listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.RiderRateRatingModel
import com.application.services.uikit.customviews.rating.RunnrDeliveryRating
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class RiderRatingChangeListener(
    private val renderer: RiderRateRatingAdapterDelegate,
    private val holder: ViewBindingViewHolder<RiderRateRatingModel>
) : RunnrDeliveryRating.DeliveryRatingListener {
    override fun onRatingSelected(rating: Int) {
        holder.item?.question?.optionsList?.forEach { it.isSelected = false }
        // Ratings are 1-based, so 3 selects index 2, and a rating beyond the list throws. The
        // index, not the adapter position, goes to the listener.
        holder.item?.question?.optionsList?.get(rating-1)?.isSelected = true
        renderer.interactionListener.onItemClicked(holder.item, rating-1)
    }

}
