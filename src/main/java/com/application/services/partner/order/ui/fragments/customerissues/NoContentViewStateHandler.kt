/*
 * Decides what the no-content view's action does for a given state.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentViewStateHandler(private val fragment: CustomerIssuesFragment) :
    Function1<NoContentViewStateData?, Unit> {
    override fun invoke(stateData: NoContentViewStateData?) {
        when (stateData?.type) {
            // Type 3 clears the single status filter instead of refetching
            3 -> {
                val vm = fragment.viewModel ?: return
                // If the filter is not a single status filter, type 3 does nothing.
                if (vm.isSingleStatusFilter()) {
                    // Selections are cleared before applyFilters receives an empty list, so the
                    // stored selections match the applied filters.
                    fragment.viewModel?.filterSelections?.clear()
                    fragment.viewModel?.applyFilters(emptyList())
                }
            }
            else -> fragment.viewModel?.fetchCustomerIssues()
        }
    }
}
