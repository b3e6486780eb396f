/*
 * Click handler for the reply action that passes the bound review's complaint status and its
 * current adapter position to the card's listener.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder

class OnReplyActionClick(
    val reviewCard: ReviewCardVR,
    val holder: ViewBindingViewHolder<ReviewCardData>
) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        // Nothing happens when the listener is null.
        reviewCard.universalInteractionListener?.onItemClicked(
            holder.item?.complaintStatus,
            holder.bindingAdapterPosition
        )
    }
}
