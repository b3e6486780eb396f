/*
 * Handles a gallery pick. When the result bundle carries a media object, it closes the gallery
 * with a back press. It then asks the view model to upload that media for the item selected in the
 * shared view model, along with the shared arguments.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.home.ui.model.MenuItemRVData
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia

class GalleryResultCallback(private val fragment: RestaurantMenuFragment) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        val media = bundle.getParcelable<ZomatoGalleryMedia>("result_arg_zomato_gallery_media")
        if (media != null) {
            fragment.activity?.onBackPressed()
            val vm = fragment.viewModel
            // Without a view model the gallery still closes, but nothing is uploaded.
            if (vm != null) {
                vm.uploadMenuItemMedia(
                    fragment.sharedViewModel?.selectedItem?.value as MenuItemRVData?,
                    media,
                    fragment.sharedViewModel?.arguments
                )
            }
        }
    }
}
