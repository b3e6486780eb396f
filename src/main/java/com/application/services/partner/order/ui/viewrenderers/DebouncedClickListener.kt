/*
 * Forwards a click to the owner's universal interaction listener with the holder's current item
 * and adapter position, ignoring both view arguments.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View

class DebouncedClickListener(val owner: RatingReasonButtonVR, val holder: ReasonViewHolder) : (View, View) -> Unit {
    override fun invoke(view: View, v: View) {
        owner.universalInteractionListener.onItemClicked(holder.item, holder.adapterPosition)
    }
}
