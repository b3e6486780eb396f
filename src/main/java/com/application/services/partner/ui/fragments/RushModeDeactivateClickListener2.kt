/*
 * Closes the rush mode deactivate sheet on click, without throwing if its state was already saved.
 */
package com.application.services.partner.ui.fragments

import android.view.View

class RushModeDeactivateClickListener2(private val sheet: RushModeDeactivateBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
