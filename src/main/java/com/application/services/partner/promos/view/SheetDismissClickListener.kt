/*
 * Closes the menu item selection sheet on tap. It first tells the sheet's listener the sheet was
 * hidden, but only when the sheet is in edit mode.
 */
package com.application.services.partner.promos.view

import android.view.View

class SheetDismissClickListener(private val sheet: MenuItemSelectionBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, target: View) {
        if (this.sheet.editMode) {
            this.sheet.listener?.onSheetHidden()
        }
        this.sheet.dismissAllowingStateLoss()
        return
    }
}
