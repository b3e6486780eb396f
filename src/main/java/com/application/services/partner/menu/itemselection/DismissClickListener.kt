/*
 * Two-view click callback that ignores both views and dismisses the sheet, allowing state loss.
 */
package com.application.services.partner.menu.itemselection

import android.view.View

class DismissClickListener(private val sheet: MenuItemSelectionBottomSheet) :
    (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
