/*
 * Handles each state of the request started by an interested click: the divider shows only while
 * loading, success refreshes the tab's orders and closes the parent sheet, either right away or
 * when a returned dialog is dismissed, and error shows a toast.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

import androidx.core.view.isVisible
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.isLoading
import com.application.services.uikit.utils.showLongToast

class DelightCustomerObserver(val fragment: DelightSelectionFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        // This is set on every emission, so the divider hides again when SUCCESS or ERROR arrives.
        fragment.binding?.dividerView?.isVisible = it.isLoading()
        when (it.status) {
            Resource.Status.SUCCESS -> {
                // Refresh orders
                fragment.tabId?.let { fragment.ordersVm?.startOrderTask(tabId = it, isJumpEnabled = true) }

                (it.data as BaseResponse?)?.dialogData?.let { it.showDialog(fragment.requireContext(),  onDismiss = {
                    fragment.dismissParentSheet()
                }) }
                    ?: run {
                        // No dialog to show, just close the bottom sheet
                        fragment.dismissParentSheet()
                    }
                // The event is sent on every success, even while the dialog is still open.
                AnalyticsEvent("click_action", "gift_item_added", PartnerSettings.resId, fragment.tabId, fragment.viewModel.orderId, fragment.viewModel.customerId).send()
            }

            Resource.Status.ERROR -> {
                // The safe call means no toast is shown once the fragment has no context.
                fragment.context?.showLongToast(it.message)
            }

            Resource.Status.LOADING -> {}
        }
    }
}
