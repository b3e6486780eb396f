/*
 * Forwards a click on a complaint row to the renderer's interaction listener, passing the holder's
 * item and its adapter position as read at click time.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.ComplaintItemViewHolder

class ComplaintItemClickHandler(
    private val listener: CustomerComplaintRenderer,
    private val holder: ComplaintItemViewHolder
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        listener.interactionListener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
