package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewrenderer.MeatTypeSelection

class CategoryListLoader(
    private val fragment: EditCatalogueFragment,
    private val renderData: MeatTypeSelection
) {

    /**
     * If viewModel or its catalogueHelper is null, nothing is loaded and liveEvent is left
     * unchanged.
     */
    suspend fun load() {
        fragment.viewModel?.liveEvent?.value = fragment.viewModel?.catalogueHelper?.loadRowItems(
            renderData.selectedItemTags
        )
    }
}
