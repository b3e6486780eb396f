/*
 * Callback that opens the gallery fragment on a single image URL, shown in the activity through
 * the fragment.
 */
package com.application.services.partner.menu.zomatogallery

import com.application.services.partner.utils.gallery.GalleryFragment

internal class OpenGalleryLambda (private val fragment: ZomatoGalleryFragment):

    Function1<String, Unit>{

    override fun invoke(url: String) {
        fragment.showFragmentInActivity(GalleryFragment.newInstance(listOf(url)))

    }

}
