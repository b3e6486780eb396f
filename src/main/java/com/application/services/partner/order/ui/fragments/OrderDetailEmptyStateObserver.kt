/*
 * Passes an empty-state type to the detail screen's no-content view and attaches a refresh action
 * only for types 1, 2 and 8.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentView

class OrderDetailEmptyStateObserver(
    private val fragment: OrderDetailFragment
) : (Int?) -> Unit {
    override fun invoke(type: Int?) {
        val a = fragment
        val action = when (type) {
            // Every other type, null included, gets a null listener.
            2, 8, 1 -> OrderDetailRefreshAction(a)
            else -> null
        }
        (a.binding?.noContentView as NoContentView?)?.updateContent(type, pListener = action)
    }
}
