/*
 * Debounced click handler shared by several views on an order card. The clicked view's id selects
 * a branch, and most branches turn the click into a numeric action code passed to
 * onOrderButtonAction, together with the holder's current adapter position and order. Some
 * branches also record the action through trackOrderAction or send an AnalyticsEvent. The order is
 * read from the holder when the click happens; nearly every branch does nothing when it is null,
 * and ids that match no branch do nothing.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder4
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.DebouncedOnClickListener

class RiderActionClickListener(
    val orderHolder: OrderItemViewHolder4,
    private val interactionHelper: OrderItemCardVR,
    val itemClickDispatcher: RecyclerItemActionListener
) : DebouncedOnClickListener() {

    override fun onDebouncedClick(v: View) {
        // Read once per click, so every step of a branch sees the same order.
        val order = orderHolder.order
        when (v.id) {

            // Code 9 is both dispatched and tracked with the order's status and id.
            R.id.btnCallRider -> {
                if (order != null) {
                    interactionHelper.orderCardInteraction?.onOrderButtonAction(
                        9,
                        orderHolder.adapterPosition,
                        order,
                        null
                    )
                    OrderItemCardVR.trackOrderAction(
                        9,
                        order.status,
                        order.id
                    )
                }
            }

            // Same dispatch pattern with code 41, but no tracking call.
            R.id.extraRiderCallButton -> {
                if (order != null) {
                    interactionHelper.orderCardInteraction?.onOrderButtonAction(
                        41,
                        orderHolder.adapterPosition,
                        order,
                        null
                    )
                }
            }

            R.id.tvRiderOtpHeader -> {
                // The header keeps its expanded state as a Boolean tag; a missing or non-Boolean
                // tag counts as collapsed, so code 30 is sent only when the tag is true.
                val isExpanded = (v.tag as? Boolean) ?: false
                if (isExpanded && order != null) {
                    interactionHelper.orderCardInteraction?.onOrderButtonAction(
                        30,
                        orderHolder.adapterPosition,
                        order,
                        null
                    )
                    OrderItemCardVR.trackOrderAction(
                        30,
                        order.status,
                        order.id
                    )
                }
            }

            R.id.btnPositive -> {
                // A click action supplied with the positive button takes precedence over any
                // action code; only when it is null is the positive code used.
                val clickActionData = order?.positiveActionButtonData?.clickAction
                if (clickActionData != null) {
                    interactionHelper.orderCardInteraction?.handleClickAction(clickActionData)
                } else {
                    if (order != null) {
                        interactionHelper.orderCardInteraction?.onOrderButtonAction(
                            order.orderInfo.positiveActionCode?.first ?: -1,
                            orderHolder.adapterPosition,
                            order,
                        null
                    )
                    }
                }
            }

            R.id.btnNegative -> {
                if (order != null) {
                    interactionHelper.orderCardInteraction?.onOrderButtonAction(
                        order.orderInfo.negativeActionCode?.first ?: -1,
                        orderHolder.adapterPosition,
                        order,
                        null
                    )

                    val negativeActionCodes = order.orderInfo.negativeActionCode
                    // The reject tap event is sent only when the negative code's first element is
                    // 2, and it is sent after the action has been dispatched.
                    if (negativeActionCodes != null && negativeActionCodes.first == 2) {
                        AnalyticsEvent(
                            "reject_order_tap",
                            "new_order_flow",
                            PartnerSettings.resId,
                            order.id
                        ).send()
                    }
                }
            }

            R.id.mainCL -> {
                // Unlike the other branches, this one forwards the order even when it is null.
                itemClickDispatcher.onItemClicked(order, orderHolder.adapterPosition)
            }

            R.id.btnFeedbackSubmit -> {
                if (order != null) {
                    // Feedback that is already complete ends the click with no action.
                    if (order.orderInfo.riderDetails?.riderFeedbackVM?.isComplete == true)
                        return

                    // High-temperature feedback sends code 20 and returns, so a click sends at
                    // most one of 20 or 19.
                    if (order.orderInfo.riderDetails?.riderFeedbackVM?.isHighTemp == true) {
                        interactionHelper.orderCardInteraction?.onOrderButtonAction(
                            20,
                            orderHolder.adapterPosition,
                            order,
                        null
                    )
                        return
                    }

                    interactionHelper.orderCardInteraction?.onOrderButtonAction(
                        19,
                        orderHolder.adapterPosition,
                        order,
                        null
                    )
                }
            }

            // The extra rider's image sends 43, while the main rider image below sends 42.
            R.id.extra_rider_image -> {
                order?.let { listOrderData ->
                    interactionHelper.orderCardInteraction?.onOrderButtonAction(
                        43,
                        orderHolder.adapterPosition,
                        listOrderData,
                        null
                    )
                }
            }

            R.id.ivRiderImage -> {
                order?.let { listOrderData ->
                    interactionHelper.orderCardInteraction?.onOrderButtonAction(
                        42,
                        orderHolder.adapterPosition,
                        listOrderData,
                        null
                    )
                }
            }

            R.id.goToMapButton -> {
                order?.let { listOrderData ->
                    // The rider's own flag wins; otherwise fall back to the order-level flag
                    val canFetchLocation = listOrderData.orderInfo.riderDetails?.isLocationTrackable
                        ?: listOrderData.orderInfo.isRiderLocationAvailable
                    // Example: when riderDetails is null and isRiderLocationAvailable is true,
                    // code 50 is sent; when isLocationTrackable is false, nothing is sent whatever
                    // the order-level flag says.
                    if (canFetchLocation) {
                        interactionHelper.orderCardInteraction?.onOrderButtonAction(
                            50,
                            orderHolder.adapterPosition,
                            listOrderData,
                        null
                    )
                    }
                }
            }
        }
    }
}
