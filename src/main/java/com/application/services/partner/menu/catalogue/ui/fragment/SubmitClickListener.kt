package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

/**
 * The photo preview's submit button: compresses the previewed photo. The result comes back through
 * compressResult (PhotoSelectionHandler kind 0), which stores the compressed path and sends the
 * photo result. Without a photo path there is nothing to submit.
 */
class SubmitClickListener(private val fragment: MenuPhotoPreviewFragment) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        val path = fragment.photoPath ?: return
        fragment.photoViewModel?.compressPhoto(path)
    }
}
