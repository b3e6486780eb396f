package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.network.model.Catalogue

// Passes the media's non-blank id, with the currently selected menu item, to the view model
class MediaItemLookupAction(
    val media: Catalogue.Media?, private val fragment: EditCatalogueFragment,
) : () -> Unit {
    /**
     * A null or blank media id, or no selected item, does nothing.
     */
    override fun invoke() {
        media?.id?.takeIf { it.isNotBlank() }?.let { mediaId ->
            fragment.viewModel?.deleteMenuItem(fragment.menuViewModel?.selectedItem?.value ?: return@let, mediaId)
        }
    }
}
