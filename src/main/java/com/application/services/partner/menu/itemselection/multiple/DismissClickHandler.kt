/*
 * Click callback taking two views that dismisses the selection bottom sheet, allowing state loss.
 */
package com.application.services.partner.menu.itemselection.multiple

import android.view.View

class DismissClickHandler(private val sheet: MultipleMenuItemSelectionBottomSheet)
    : (View,View) -> Unit {
    override fun invoke(view:View, it: View) {
        this.sheet.dismissAllowingStateLoss()
    }
}
