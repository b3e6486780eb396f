package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Closes the meat type selection bottom sheet and passes the current list to its listener.
 */
class MenuMeatTypeSaveListener(val bottomSheet: MenuMeatTypeSelectionBottomSheet) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(innerView: View, clickedView: View) {
        // The sheet is dismissed before the listener is called. The list is still read from the
        // adapter afterwards.
        bottomSheet.dismissAllowingStateLoss()
        val updatedList = this.bottomSheet.mAdapter.currentList
        val listener = this.bottomSheet.listener
        // Without a listener the edits are dropped, though the sheet still closes.
        if (listener != null) {
            listener.onItemsUpdated(updatedList)
        }
    }
}
