/*
 * Callback that hands a network state, possibly null, to the sheet's no-content view with a
 * RefreshFilteredMenuListener retry; does nothing while the binding is null.
 */
package com.application.services.partner.menu.itemselection.multiple

import com.application.services.partner.ui.customviews.ncv.NoContentView

class NoContentUpdateAction(private val sheet: MultipleMenuItemSelectionBottomSheet) :
    (Int?) -> Unit {
    override fun invoke(networkState: Int?) {
        this.sheet.binding?.noContentView?.updateContent(
            networkState, retryCallback = RefreshFilteredMenuListener(this.sheet))
    }
}
