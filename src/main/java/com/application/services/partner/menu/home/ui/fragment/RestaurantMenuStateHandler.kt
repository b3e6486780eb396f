/*
 * Applies a menu load result to RestaurantMenuFragment. The swipe refresh spinner follows LOADING.
 * On success the add-ons helper gets fresh modifier groups and catalogues, the toggled item's
 * visible flag is cleared, and the suggestion flags go to the shared view model. On error only the
 * flag is cleared.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.data.Resource

class RestaurantMenuStateHandler(private val fragment: RestaurantMenuFragment) : (Resource<Boolean?>) -> Unit {
    override fun invoke(it: Resource<Boolean?>) {
        fragment.binding.swipeRefresh.isRefreshing = (it.status == Resource.Status.LOADING)
        when (it.status) {
            Resource.Status.SUCCESS -> {
                fragment.addonsHelper?.apply {
                    // Missing menu data becomes empty lists, so the helper never holds null
                    // collections.
                    addOns = fragment.viewModel?.menuResponse?.menu?.modifierGroup ?: listOf()
                    catalogues = fragment.viewModel?.menuResponse?.menu?.catalogues ?: listOf()
                }
                val toggledItem = fragment.sharedViewModel?.toggleEvent?.value?.second
                // Both SUCCESS and ERROR set visible to false on the second element of the pending
                // toggle event.
                toggledItem?.visible = false
                fragment.sharedViewModel?.validationResult = fragment.viewModel?.menuDetails?.menuInfoResponse?.menuSuggestionsEnableFlags
            }

            Resource.Status.ERROR -> {
                fragment.sharedViewModel?.let {
                    val failedItem = it.toggleEvent?.value?.second
                    failedItem?.visible = false
                }
            }

            else -> {}
        }
    }
}
