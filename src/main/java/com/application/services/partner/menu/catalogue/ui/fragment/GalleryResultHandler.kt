/*
 * Handles a gallery result bundle for the catalogue edit screen: when the bundle carries media,
 * the screen backs out and uploads that media for the selected menu item.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia

class GalleryResultHandler(private val fragment: EditCatalogueFragment): (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        val data = result.getParcelable<ZomatoGalleryMedia>("result_arg_zomato_gallery_media")
        if (data != null) {
            fragment.activity?.onBackPressed()
            // An item must be selected, because its value is cast to the non-null MenuItemRVData
            // type.
            fragment.viewModel?.uploadMenuItemMedia(fragment.menuViewModel?.selectedItem?.getValue() as MenuItemRVData, data, fragment.menuViewModel?.arguments)
        }
    }
}
