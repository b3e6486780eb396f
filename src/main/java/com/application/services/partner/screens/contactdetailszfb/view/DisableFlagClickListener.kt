package com.application.services.partner.screens.contactdetailszfb.view

import android.view.View

/**
 * ZFB UI: ZFB ADD ENTITY DISABLE FLAG CLICK
 * Sends the verification request with isNewUser set to false.
 */
internal class DisableFlagClickListener(private val fragment: ZFBAddEntityFragment) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // Sends the verification as for an existing user; the tapped views play no part.
        fragment.sendVerification(isNewUser = false)
    }
}
