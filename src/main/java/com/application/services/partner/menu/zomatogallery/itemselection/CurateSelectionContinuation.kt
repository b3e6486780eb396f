/*
 * Stores the menu and photo on the view model, then builds its selection list with an empty query;
 * curation returns early unless the menu is set first.
 */
package com.application.services.partner.menu.zomatogallery.itemselection

import com.application.services.partner.menu.home.network.model.Menu
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia

class CurateSelectionContinuation(
    private val viewModel: ZomatoGalleryMenuItemsSelectionViewModel,
    private val menu: Menu,
    private val media: ZomatoGalleryMedia
) {
    suspend fun run() {
        viewModel.selectedMenu = menu
        viewModel.media = media
        viewModel.curateMenuItems("")
    }
}
