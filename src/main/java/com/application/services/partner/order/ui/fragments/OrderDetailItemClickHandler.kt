/*
 * Forwards each clicked order item to the fragment's submitOrderItems in a coroutine on the
 * fragment's lifecycleScope, so the work is cancelled when that lifecycle is destroyed.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.model.order.OrderItem
import kotlinx.coroutines.launch

class OrderDetailItemClickHandler(
    private val fragment: OrderDetailFragment
):(OrderItem) -> Unit {
    override fun invoke(item: OrderItem) {
        fragment.lifecycleScope.launch { fragment.submitOrderItems(item) }

    }

}
