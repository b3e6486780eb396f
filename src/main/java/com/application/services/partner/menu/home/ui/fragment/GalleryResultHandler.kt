/*
 * Handles the result bundle from the media gallery: when it carries a picked media object, it
 * triggers a back press on the host activity and starts uploading that media for the currently
 * selected menu item.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryMedia

class GalleryResultHandler(
    private val fragment: MenuItemInfoCoverageFragment
) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        val parcelable = bundle.getParcelable<ZomatoGalleryMedia?>("result_arg_zomato_gallery_media")
        // A missing parcelable means nothing was picked, so the screen stays as it is and no
        // upload starts.
        if (parcelable != null) {
            fragment.activity?.onBackPressed()
            fragment.photoViewModel.uploadMenuItemMedia(fragment.itemViewModel?.selectedItem?.value, parcelable, fragment.itemViewModel?.arguments)
        }
    }
}
