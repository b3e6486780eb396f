/*
 * After a subcategory click, refetches cart offers and applies their catalog-page discounts, which
 * may be null.
 */
package com.elsavo.app.v2.listing

internal suspend fun subCategoryClickPageCoroutine(viewModel: HPListingVM<HPListingRepository, HPListingInteractor>) {
    viewModel.getCartOffers()
    val objects =
        viewModel.interactor.cartDiscountResponse?.cartDiscount?.catalogPage
    viewModel.applyCartOffers(objects)
}
