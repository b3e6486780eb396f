/*
 * Refetches tickets through the fragment's view model and ignores the integer argument. It returns
 * null instead of Unit when the view model is null.
 */
package com.application.services.partner.support.ui.fragments

class SalesforceTicketsRefreshHandler(
    private val salesforceTicketsListFragment: SalesforceTicketsListFragment
) : (Int) -> Unit? {
    override fun invoke(p1: Int): Unit? {
        with(salesforceTicketsListFragment) {
            return viewModel?.fetchTickets()
        }
    }
}
