/*
 * Click callback that closes the rejection info sheet, dismissing it even after its state has been
 * saved.
 */
package com.application.services.partner.photoshoot

import android.view.View

class RejectInfoCloseClickHandler(private val sheet: PhotoRejectInfoBottomSheet) :
    (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
