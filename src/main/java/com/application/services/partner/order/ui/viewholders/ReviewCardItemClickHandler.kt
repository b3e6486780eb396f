/*
 * Passes a click on a review card to the renderer's interaction listener with the holder's current
 * item and adapter position, and does nothing when no listener is set.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class ReviewCardItemClickHandler(
    val renderer: ReviewCardVR, val holder: ViewBindingViewHolder<ReviewCardData>
) : Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        renderer.universalInteractionListener?.onItemClicked(
            holder.item, holder.bindingAdapterPosition
        )
    }
}
