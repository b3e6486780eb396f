package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

/** The photo preview's toolbar back button: leaves the preview as the system back would. */
class BackClickListener(private val fragment: MenuPhotoPreviewFragment) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        fragment.activity?.onBackPressed()
    }
}
