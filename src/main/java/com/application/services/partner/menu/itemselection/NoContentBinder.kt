/*
 * Passes an optional int to the sheet's no-content view along with a retry handler for the same
 * sheet. It does nothing while binding is null.
 */
package com.application.services.partner.menu.itemselection

import com.application.services.partner.menu.databinding.MultipleMenuItemSelectionBinding

/** Sets the no content view model on [MultipleMenuItemSelectionBinding]. */
class NoContentBinder(private val sheet: MenuItemSelectionBottomSheet) :
    (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        sheet.binding?.noContentView?.updateContent(p1, retryCallback = RetryClickHandler(sheet))
    }
}
