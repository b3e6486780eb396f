package com.application.services.partner.support.screens.order.rejectitem

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.TicketFeedbackDetailsBinding
import com.application.services.partner.utils.PartnerSettings

/**
 * Click handler for confirming an item rejection; the second View argument is ignored, only the
 * clicked view's context is read.
 */
class RejectConfirmClickListener(private val bottomSheet: RejectItemsBottomSheet) : (View, View) -> Unit {
    override fun invoke(click: View, view: View) {
        // Nothing is sent and no analytics fire when no item is selected.
        bottomSheet.viewModel.selectedItem?.let { rejectedItem ->
            bottomSheet.ordersViewModel.value.sendOrderUpdate(
                2, rejectedItem, 0, bottomSheet.ordersViewModel.value.buildQueryParamsWithDefaults(
                    rejectedItem.id,
                    bottomSheet.arguments?.getInt("support_rejection_id") ?: -1,
                    bottomSheet.viewModel.items.toList(),
                    true
                )
            )
            // Observe the update's progress
            bottomSheet.binding?.let { binding: TicketFeedbackDetailsBinding ->
                with(binding) {
                    // The observer is bound to the view lifecycle, so it stops when the sheet's
                    // view is destroyed and cannot touch a stale binding.
                    rejectedItem.loadingLiveData.observe(bottomSheet.viewLifecycleOwner, object : Observer<Resource<Unit>> {
                        override fun onChanged(value: Resource<Unit>) {
                            // The content is visible only on Content and the loader only on
                            // Loading; any other state hides both.
                            contentContainer.animate().alpha(if (value is Resource.Content) 1.0f else 0.0f)
                            loader.animate().alpha(if (value is Resource.Loading) 1.0f else 0.0f)
                            // Both controls stay disabled while the update is loading and are
                            // re-enabled on any other state.
                            bottomSheet.setEnable(value !is Resource.Loading, value !is Resource.Loading)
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
                    bottomSheet.viewModel.items.joinToString()
                ),
            ).send()
        }
    }
}
