/*
 * When the outlet profile is tapped, sets the view model's last text to "profile" and shows
 * rejection info for the profile photo, which may be null.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import kotlin.jvm.internal.Lambda

class OutletProfileClickHandler(val fragment: OutletInfoFragment) : Lambda<Unit>(2), (View, View) -> Unit {

    override fun invoke(viewStub: View, outletProfileView: View) {
        fragment.viewModel?.lastText = "profile"
        OutletInfoFragment.showPhotoRejectionInfo(fragment, fragment.viewModel?.restaurant?.profilePhoto)
    }
}
