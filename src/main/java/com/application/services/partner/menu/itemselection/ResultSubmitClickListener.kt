/*
 * On click, packs the selected item's id and name, together with the sheet's own arguments, into a
 * bundle. It posts that bundle to the parent fragment manager under a fixed request key and then
 * dismisses the sheet.
 */
package com.application.services.partner.menu.itemselection

import android.os.Bundle
import android.view.View

class ResultSubmitClickListener(private val sheet: MenuItemSelectionBottomSheet) :
    (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        with(sheet) {
            val requestKey = "result_menu_item_selection"
            val bundleKey = "result_arg_request_bundle"
            val resultBundle = Bundle().apply {
                // Both strings are stored as null when nothing is selected.
                putString(
                    "result_arg_selected_menu_item_id",
                    getViewModel().state.value.selectedItem?.catalogueId
                )
                putString(
                    "result_arg_selected_menu_item_name",
                    getViewModel().state.value.selectedItem?.name
                )
                putBundle(bundleKey, arguments)
            }
            // The result is posted before the sheet is dismissed.
            parentFragmentManager.setFragmentResult(requestKey, resultBundle)
            dismissAllowingStateLoss()
        }
    }
}
