/*
 * A callback taking two Views that opens a bottom sheet. The sheet lists the input options the
 * data curator gives for the current order type, with a localized title and confirm button.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.screens.inputselection.InputSelectionBottomSheet
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.InputSelectionData

class ShowInputSelectionAction(private val fragment: InventoryViewFragment): Function2<View, View, Unit> {
    /**
     * Neither view argument is used, so the sheet depends only on the view model and the shared
     * order type.
     */
    override fun invoke(p1: View, p2: View) {
        // DELIVERY_TAKEAWAY is the fallback when there is no shared view model, the same default
        // the search listener uses.
        val inputSelectList = fragment.viewModel.dataCurator.getInputSelectionList(fragment.menuSharedViewModel?.orderTypeName ?: "DELIVERY_TAKEAWAY")
        InputSelectionBottomSheet.create(
            inputSelectionData = InputSelectionData(
                title = AppContextHolder.mContext.resources.getString(
                    R.string.select_an_option
                ),
                items = inputSelectList,
                buttonText = AppContextHolder.mContext.resources.getString(R.string.confirm),
                type = null
            )
        ).also {
            // Showing the sheet through childFragmentManager makes it a child of the inventory
            // fragment, under InputSelectionBottomSheet.TAG.
            it.show(fragment.childFragmentManager, InputSelectionBottomSheet.TAG)
        }
    }
}
