/*
 * Dismisses the bottom sheet on any click, allowing state loss, and ignores both views it is
 * given.
 */
package com.application.services.partner.screens.verifyotpbottomsheet

import android.view.View

internal class DismissClickListener(private val bottomSheet: OtpVerificationBottomSheet) : (View, View) -> Unit {
    override fun invoke(radioGroup: View, button: View) {
        bottomSheet.dismissAllowingStateLoss()
    }
}
