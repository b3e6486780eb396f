package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View

/**
 * ZFB UI: ZFB WARNING DISMISS CLICK
 * Returns to the previous screen.
 */
internal class WarningDismissClickListener(private val fragment: EditProfileWarningFragment) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // Both view arguments are ignored; the tap always goes back.
        fragment.activity?.onBackPressed()
    }
}
