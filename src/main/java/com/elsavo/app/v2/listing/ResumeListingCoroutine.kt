/*
 * Resumes the listing: loads categories, syncs the selection, tracking and category configs, then
 * reloads products, applies cart offers and publishes aero bar banners only when loading
 * succeeded.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig

internal suspend fun resumeListingCoroutine(viewModel: HPListingVM<HPListingRepository, HPListingInteractor>) {
    // The loading flag is set to the current showBackIcon value.
    viewModel.isLoadingLive.setValue(viewModel.showBackIcon)

    val isLoad = viewModel.loadCategories()

    viewModel.syncSelectedCategories()

    val targetAction = viewModel.selectedSubCategory?.action ?: viewModel.selectedCategory?.action
    viewModel.resetTrackingParams(targetAction)
    viewModel.updateCategoryConfigs()

    // Selection, tracking and category configs are updated even when loadCategories returns false;
    // the steps below run only on true.
    if (!isLoad) return

    viewModel.updateUIAndLoadProducts()
    viewModel.getCartOffers()
    val objects =
        viewModel.interactor.cartDiscountResponse?.cartDiscount?.catalogPage
    viewModel.applyCartOffers(objects)
    val list =
        viewModel.interactor.cartDiscountResponse?.aeroBarList
    // A null or empty aero bar list leaves the banner event unchanged.
    if (list.isNullOrEmpty()) return
    val widgetConfigs = buildList {
        list.forEachIndexed { index, aeroBarOrderData ->
            add(HPAeroBarWidgetConfig(aeroBarOrderData).apply {
                // Each config's span is its index in the list, so the third entry gets span 2.
                span = index
                this.viewModel = viewModel
                title = "LISTINGPAGE"
                impressionData = aeroBarOrderData.impressionTrackingData?.toImpressionData()
            })
        }
    }.extractWidgetConfigs()
    viewModel.bannerItemsEvent.setValue(widgetConfigs)
}
