/*
 * Ignores its Int argument and asks the history fragment's view model to refresh the promos. It
 * returns null when there is no view model.
 */
package com.application.services.partner.promos.view

internal class HistoryRefreshLambda(
    private val fragment: PromoHistoryFragment,
) : (Int) -> Unit? {
    override fun invoke(_ignore: Int): Unit? {
        return fragment.viewModel?.refreshPromos()
    }
}
