/*
 * Click handler that opens the support option detail on the outlet info fragment, and both views
 * passed to it are ignored.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class OutletInfoEditClickHandler(
    private val outletInfoFragment: OutletInfoFragment
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        with(outletInfoFragment) {
            openSupportOptionDetail()
        }
    }
}
