/*
 * Handles the help-chat button click for an order: without a deeplink URL it opens the issue flow,
 * otherwise it passes the button's click action to the fragment's action handler.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.model.order.OrderItem
import kotlinx.coroutines.launch

class OrderDetailClickLambda(
    val orderItem: OrderItem?,
    val detailFragment: OrderDetailFragment,
) : Function2<View, View, Unit> {

    override fun invoke(view: View, clickedView: View) {
        // A null order item also counts as having no URL, so the issue flow then starts with a
        // null order.
        if (orderItem?.helpChatConfig?.rightButton?.clickAction?.deeplink?.deeplinkUrl.isNullOrBlank()) {
            detailFragment.viewModel.selectedOrder = orderItem
            // Runs in the view lifecycle scope, so the issue coroutine is cancelled when the
            // fragment's view is destroyed.
            detailFragment.viewLifecycleOwner.lifecycleScope.launch {
                detailFragment.launchIssueCoroutine(orderItem)
            }
        } else {
            detailFragment.actionHandler.value.handleClick(orderItem?.helpChatConfig?.rightButton?.clickAction)
        }
    }
}
