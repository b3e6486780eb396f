package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.network.model.Catalogue

// Passes the media's non-blank id, with the currently selected menu item, to the view model
class MediaItemLookupAction(
    val media: Catalogue.Media?, private val fragment: EditCatalogueFragment,
) : () -> Unit {
    /**
     * A null or blank media id does nothing. A null selected item is still passed along.
     */
    override fun invoke() {
        media?.id?.takeIf { it.isNotBlank() }?.let { mediaId ->
            fragment.viewModel?.deleteMenuItem(fragment.menuViewModel?.selectedItem?.value, mediaId)
        }
    }
}
