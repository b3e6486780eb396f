package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.HomeAction

// Loads the row items for the holder's selected meat types and publishes them on the list event
suspend fun EditCatalogueFragment.CatalogueListLoader(holder: HomeAction.ItemQuantity) {
    // With no viewModel nothing loads. Null selectedMeatTypes are passed through as they are.
    viewModel?.listEvent?.postValue(viewModel?.catalogueHelper?.loadRowItems(holder.itemInfo?.selectedMeatTypes))
}
