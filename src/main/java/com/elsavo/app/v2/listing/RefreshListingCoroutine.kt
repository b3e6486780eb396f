/*
 * Refreshes the listing by syncing selected categories, resetting tracking, updating category
 * configs, reloading products and reapplying cart offers.
 */
package com.elsavo.app.v2.listing

internal suspend fun refreshListingCoroutine(viewModel: HPListingVM<HPListingRepository, HPListingInteractor>) {
    viewModel.syncSelectedCategories()

    // The subcategory's action wins, then the category's; the result is null if neither has one.
    val targetAction = viewModel.selectedSubCategory?.action
        ?: viewModel.selectedCategory?.action

    viewModel.resetTrackingParams(targetAction)

    viewModel.updateCategoryConfigs()

    viewModel.updateUIAndLoadProducts()

    viewModel.getCartOffers()
    val objects =
        viewModel.interactor.cartDiscountResponse?.cartDiscount?.catalogPage
    viewModel.applyCartOffers(objects)
}
