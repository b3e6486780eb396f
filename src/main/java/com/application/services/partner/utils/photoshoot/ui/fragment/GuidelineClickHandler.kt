/*
 * Click callback that notifies the photo-selection fragment's listener, if one is set, and then
 * logs a guideline screen event for the gallery screen.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View

class GuidelineClickHandler(private val fragment: SelectPhotoFragment) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.selectionListener?.onAction()
        SelectPhotoFragment.trackScreenEvent("show_image_guideline", "gallery_screen")
    }

}
