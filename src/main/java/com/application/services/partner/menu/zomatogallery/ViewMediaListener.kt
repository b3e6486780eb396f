/*
 * Opens the selected gallery media's url as a one-image list in the full gallery view; the tap
 * does nothing when nothing is selected or the media has no url.
 */
package com.application.services.partner.menu.zomatogallery

import android.view.View
import com.application.services.partner.utils.gallery.GalleryFragment

class ViewMediaListener(private val fragment: ZomatoGalleryFragment) :
    Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val url = fragment.viewModel.selectedMediaData.value?.url
        if (url != null) {
            fragment.showFragmentInActivity(GalleryFragment.newInstance(listOf(url)))
        }
    }

}
