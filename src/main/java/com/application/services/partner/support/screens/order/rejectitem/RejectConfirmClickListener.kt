/*
 * Handles the confirm click of the item-rejection sheet. When the sheet's view model holds a
 * selected item, it sends an order update built from that item, the rejection ID argument and the
 * selected IDs. It then ties the item's loading state to the sheet's content, loader and buttons,
 * and sends an analytics event. It reads the sheet's view models, binding, arguments and view
 * lifecycle owner, so it depends on the sheet's view existing when clicked.
 */
package com.application.services.partner.support.screens.order.rejectitem

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.TicketFeedbackBinding2
import com.application.services.partner.utils.PartnerSettings

class RejectConfirmClickListener(private val bottomSheet: RejectItemsBottomSheet) : (View, View) -> Unit {
    override fun invoke(click: View, view: View) {
        // A null selection skips the update, the observer and the analytics together. For the
        // rejection ID, -1 is passed only when the sheet has no arguments bundle; a bundle without
        // the key yields 0 from getInt.
        bottomSheet.viewModel.selectedItem?.let { rejectedItem ->
            bottomSheet.ordersViewModel.sendOrderUpdate(
                2, rejectedItem, 0, bottomSheet.ordersViewModel.buildQueryParamsWithDefaults(
                    rejectedItem.id,
                    bottomSheet.arguments?.getInt("support_rejection_id") ?: -1,
                    bottomSheet.viewModel.selectedIds,
                    true
                )
            )
            // Observe the update's progress
            bottomSheet.binding?.let { binding: TicketFeedbackBinding2 ->
                with(binding) {
                    // The observer is tied to the view lifecycle, so it is removed when the
                    // sheet's view is destroyed; each confirm click registers another one.
                    rejectedItem.loadingLiveData.observe(bottomSheet.viewLifecycleOwner, object : Observer<Resource<*>> {
                        override fun onChanged(value: Resource<*>) {
                            // The content is visible only on SUCCESS and the loader only while
                            // LOADING; any other state hides both.
                            contentContainer.animate().alpha(if (value.status == Resource.Status.SUCCESS) 1.0f else 0.0f)
                            loader.animate().alpha(if (value.status == Resource.Status.LOADING) 1.0f else 0.0f)
                            // Both flags are false while LOADING and true for SUCCESS or any other
                            // status, so the sheet can't be confirmed again mid-request.
                            bottomSheet.setEnable(value.status != Resource.Status.LOADING, value.status != Resource.Status.LOADING)
                        }
                    })
                }
            }

            // Send analytics
            AnalyticsEvent(
                "reject_order_confirm",
                arrayOf(
                    "support_order_rejection_flow",
                    PartnerSettings.getResId(),
                    bottomSheet.arguments?.getString("support_order_id"),
                    click.context?.let { PartnerSettings.getAppId() },
                    bottomSheet.arguments?.getString("support_rejection_text"),
                    bottomSheet.viewModel.selectedIds.joinToString()
                ),
            ).send()
        }
    }
}
