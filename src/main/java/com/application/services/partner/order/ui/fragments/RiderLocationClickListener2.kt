package com.application.services.partner.order.ui.fragments

import android.view.View

class RiderLocationClickListener2(
    private val fragment: RiderLocationFragment,
) : (View, View) -> Unit {
    /**
     * Both views are ignored; any click zooms the map in by one level.
     */
    override fun invoke(view1: View, view2: View) {
        (fragment)
            .zoomCamera(zoomIn = true)
    }
}
