/*
 * Both view arguments are ignored; the fragment's camera is zoomed with false.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class RiderLocationClickAction(
    private val fragment: RiderLocationFragment
) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        fragment.zoomCamera(false)
    }
}
