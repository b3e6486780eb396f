/*
 * Handles the confirm tap on the out-of-stock support sheet by reading the rejection id from the
 * sheet's arguments and picking one of three paths. For rejection id 108 it sends an order update
 * right away with an empty dish list. For a one-dish order it sends the update with that dish's
 * id. Any other case opens RejectItemsBottomSheet so the user can pick dishes. Both direct paths
 * watch the order's loading state with ItemOOSObserver and send the same analytics event, and
 * nothing happens until the support view model has an order bound.
 */
package com.application.services.partner.support.screens.order.itemoos

import android.os.Bundle
import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.viewmodels.OrderDetailsApi
import com.application.services.partner.support.screens.order.rejectitem.RejectItemsBottomSheet
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings

class ConfirmRejectClickAction(private val sheet: SupportItemOOSBottomSheet) : Function2<View, View, Unit> {

    override fun invoke(v: View, view: View) {
        // Quits silently when no order is bound, so bindOrderItem must have run before the sheet's
        // button can act.
        val orderItem = sheet.supportViewModel.orderItem ?: return
        val arguments = sheet.arguments
        // Missing arguments give -1, which never matches 108, so such a tap falls through to the
        // dish-count checks.
        val rejectionId = arguments?.getInt("support_rejection_id") ?: -1

        if (rejectionId == 108) {
            // The cast throws ClassCastException if the orders view model does not implement
            // OrderDetailsApi.
            val queryParams = (sheet.ordersViewModel as OrderDetailsApi).buildQueryParamsWithDefaults(
                orderItem.id,
                sheet.arguments?.getInt("support_rejection_id") ?: -1,
                emptyList(), true
            )
            sheet.ordersViewModel.sendOrderUpdate(2, orderItem, 0, queryParams)
            
            // Bound to the sheet's view lifecycle, so the observer is dropped when the sheet's
            // view is destroyed.
            orderItem.loadingLiveData.observe(sheet.getViewLifecycleOwner(), ItemOOSObserver(sheet, 0))
            
            // Analytics
             AnalyticsEvent(
                eventName = "reject_order_confirm",
                tags = arrayOf(
                    "support_order_rejection_flow",
                    PartnerSettings.getResId(),
                    sheet.arguments?.getString("support_order_id"),
                    if (v.context != null) PartnerSettings.getAppId() else null,
                    sheet.arguments?.getString("support_rejection_text")
                )
            ).send()

        } else if (orderItem.orderDetails.dishes.size == 1) {
             val dishes = orderItem.orderDetails.dishes
             // Null dish ids become empty strings, so the list keeps exactly one entry per dish.
             val dishIds = dishes.map { it.id ?: "" }
             
             val queryParams = (sheet.ordersViewModel as OrderDetailsApi).buildQueryParamsWithDefaults(
                orderItem.id,
                sheet.arguments?.getInt("support_rejection_id") ?: -1,
                dishIds, true
            )
            sheet.ordersViewModel.sendOrderUpdate(2, orderItem, 0, queryParams)
             orderItem.loadingLiveData.observe(sheet.getViewLifecycleOwner(), ItemOOSObserver(sheet, 0))
             
              AnalyticsEvent(
                eventName = "reject_order_confirm",
                tags = arrayOf(
                    "support_order_rejection_flow",
                    PartnerSettings.getResId(),
                    sheet.arguments?.getString("support_order_id"),
                    if (v.context != null) PartnerSettings.getAppId() else null,
                    sheet.arguments?.getString("support_rejection_text")
                )
            ).send()

        } else {
            val rejectionId = sheet.arguments?.getInt("support_rejection_id") ?: -1
            val orderId = ListUtils2.nullToEmpty(sheet.supportViewModel.orderItem?.id)
            val comment = sheet.arguments?.getString("support_rejection_text")
            
            // Only the three argument keys are copied, so the new sheet has to look up the order
            // itself from the order id.
            RejectItemsBottomSheet().apply {
                // this. is needed: the local val arguments above would shadow the fragment's own.
                this.arguments = Bundle().apply {
                    putInt("support_rejection_id", rejectionId)
                    putString("support_order_id", orderId)
                    putString("support_rejection_text", comment)
                }
                // Shown with the child manager, so this sheet becomes the new sheet's
                // parentFragment, which its onAttach checks for DialogListener.
                show(sheet.getChildFragmentManager(), "RejectItemsBottomSheet")
            }
        }
    }
}
