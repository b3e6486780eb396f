/*
 * Returns the chosen tax title and tax list to the parent fragment manager as a fragment result,
 * then dismisses the sheet.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import android.view.View

class SelectTaxesConfirmListener(private val sheet: SelectTaxesBottomSheet) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        SelectTaxesBottomSheet.getSelectedItems(sheet).let { result ->
            sheet.parentFragmentManager.setFragmentResult("select_taxes_request", Bundle().apply {
                putString("selected_tax_title", result.first)
                // Wrapped in ArrayList because putParcelableArrayList accepts only an ArrayList.
                putParcelableArrayList("selected_tax_list", ArrayList(result.second))
            })
            // Does not throw if the host's state has already been saved.
            sheet.dismissAllowingStateLoss()
        }
    }
}
