/*
 * An Int callback that ignores its value and refetches delight data for the fragment's tab, or for
 * an empty tab id when none was given.
 */
package com.application.services.partner.order.ui.fragments.customerdelight

class TabSelectionHandler(private val fragment: DelightSelectionFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.viewModel.fetchDelightCustomer(fragment.tabId.orEmpty())
    }
}
