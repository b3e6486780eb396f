/*
 * Reloads delivery promos through the fragment's view model, ignoring the index. It returns null
 * instead of Unit when no view model exists.
 */
package com.application.services.partner.promos.view

class PromoRefreshCallback(private val fragment: PromoListFragment) : Function1<Int, Unit?> {
    override fun invoke(index: Int): Unit? {
        val viewModel = this.fragment.viewModel ?: return null
        viewModel.loadDeliveryPromos()
        return Unit
    }
}
