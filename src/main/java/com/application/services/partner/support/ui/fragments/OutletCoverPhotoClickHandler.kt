/*
 * Click handler that records "cover" as the view model's lastText and then shows rejection info
 * for the restaurant's cover photo, which may be null.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class OutletCoverPhotoClickHandler(
    private val fragment: OutletInfoFragment
) : Function2<View, View, Unit> {
    override fun invoke(view: View, anchor: View) {
        fragment.viewModel?.lastText = "cover"
        val photo = fragment.viewModel?.restaurant?.coverPhoto
        OutletInfoFragment.showPhotoRejectionInfo(fragment, photo)
    }
}
