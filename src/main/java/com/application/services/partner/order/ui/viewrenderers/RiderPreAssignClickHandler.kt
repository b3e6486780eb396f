/*
 * Click callback for a rider pre-assignment row that turns the item's title action into an integer
 * and sends it, with the adapter position and order item, to the renderer's order listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.RiderPreAssignViewHolder

class RiderPreAssignClickHandler(
    private val viewHolder: RiderPreAssignViewHolder,
    private val renderer: RiderPreAssignmentDelegate,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Nothing is sent unless the item, its title action and its order item are all non-null;
        // the item is read twice, so both reads see the holder's current binding.
        viewHolder.item?.titleAction?.toInt()?.also { action ->
            viewHolder.item?.orderItem?.also {
                renderer.orderListener?.onActionConfirmed(
                    action,
                    viewHolder.adapterPosition,
                    it
                )
            }
        }
    }
}
