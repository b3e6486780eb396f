/*
 * Turns debounced taps on a merchant option row's yes and no buttons into an action confirmation
 * for the renderer's listener, followed by an analytics event. The bound item is read from the
 * view holder at tap time, so one instance follows whatever item the holder currently shows.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.ui.viewholders.MerchantOptionViewHolder
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.DebouncedOnClickListener

class MerchantOptionClickListener(
    private val viewHolder: MerchantOptionViewHolder,
    private val renderer: MerchantOptionViewRenderer
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        // Buttons are told apart by view id, and taps from any other view do nothing.
        when (v.id) {
            R.id.btnYes -> {
                // With no bound item, nothing is confirmed or tracked.
                viewHolder.item?.let {
                    renderer.interactionListener?.onActionConfirmed(
                        26,
                        actionPosition = viewHolder.adapterPosition,
                        orderItem = it.orderItem
                    )
                    // The event is tracked even when the renderer has no interaction listener. The
                    // cost argument is null if the cart, total or charge details are missing.
                    AnalyticsEvent(
                        "mac_cancellation_acceptance_tap",
                        "mac_yes",
                        PartnerSettings.getResId(),
                        it.orderItem.id,
                        it.orderItem.cart?.total?.chargeDetails?.displayTotalCost,
                        PartnerSettings.getUserId()
                    ).track()
                }
            }

            R.id.btnNo -> {
                viewHolder.item?.let {
                    // Same path as the yes branch, differing only in the action code and the
                    // analytics label.
                    renderer.interactionListener?.onActionConfirmed(
                        32,
                        actionPosition = viewHolder.adapterPosition,
                        orderItem = it.orderItem
                    )
                    AnalyticsEvent(
                        "mac_cancellation_acceptance_tap",
                        "mac_no",
                        PartnerSettings.getResId(),
                        it.orderItem.id,
                        it.orderItem.cart?.total?.chargeDetails?.displayTotalCost,
                        PartnerSettings.getUserId()
                    ).track()
                }
            }
        }
    }
}
