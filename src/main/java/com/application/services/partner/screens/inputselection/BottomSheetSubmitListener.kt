/*
 * Hands the sheet's checked items and the data's type to the parent fragment manager as the
 * "input_selection" fragment result, then dismisses the sheet; both view arguments are unused.
 */
package com.application.services.partner.screens.inputselection

import android.os.Bundle
import android.view.View
import com.application.services.uikit.utils.InputSelectionData
import com.application.services.uikit.utils.InputSelectionItem

class BottomSheetSubmitListener(
    private val sheet: InputSelectionBottomSheet,
    private val data: InputSelectionData,
) : Function2<View, View, Unit> {

    override fun invoke(p1: View, p2: View) {
        val manager = sheet.parentFragmentManager
        val bundle = Bundle()
        // The cast fails if an entry in selectedItems isn't an InputSelectionItem, and only
        // entries whose isSelected is true are sent.
        val selectedItems = sheet.selectedItems.filter {
            (it as InputSelectionItem).isSelected
        }
        bundle.putParcelableArrayList(
            "selected_input_items",
            ArrayList(selectedItems)
        )
        bundle.putString(
            "input_type",
            data.type,
        )
        manager.setFragmentResult("input_selection", bundle)
        sheet.dismissAllowingStateLoss()
    }
}
