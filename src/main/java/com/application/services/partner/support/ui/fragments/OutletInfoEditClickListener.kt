/*
 * Forwards a tap on the outlet info edit control to the fragment's support option detail, ignoring
 * both views.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View

class OutletInfoEditClickListener(
    val fragment: OutletInfoFragment
) : Function2<View, View, Unit> {
    override fun invoke(
        p1: View,
        p2: View
    ) {
        fragment.openSupportOptionDetail()
    }
}
