/*
 * On confirm, reports the selection to the parent and dismisses the sheet. The radio item goes to
 * the parent listener first. Next, two fragment results are published: one holds raw values and
 * one holds display labels, under the same keys. Last, filter errors and the primary button go to
 * the parent.
 */
package com.application.services.partner.screens.valueselection

import android.os.Bundle
import android.view.View

class ValueSelectionConfirmClickListener(private val sheet: ValueSelectBottomSheet): (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        sheet.viewModel.selectedRadioItem?.let { radioItem ->
            sheet.parentListener?.updateRadioItem(radioItem)
        }

        // Entries with a blank key or value are skipped. A filter option with the same key as a
        // selected value is put later and replaces it.
        sheet.parentFragmentManager.setFragmentResult("result_selected_values", Bundle().apply {
            sheet.viewModel.selectedValues.forEach { (key, value) ->
                if (key.isNotBlank() && value.isNotBlank()) {
                    putString(key, value)
                }
            }
            sheet.viewModel.filterOptions.forEach { (key, value) ->
                val joinedValue = value.joinToString(",")
                if (key.isNotBlank() && joinedValue.isNotBlank()) {
                    putString(key, joinedValue)
                }
            }
        })

        sheet.parentFragmentManager.setFragmentResult("result_selected_display_values", Bundle().apply {
            sheet.viewModel.selectedLabels.forEach { (key, value) ->
                if (key.isNotBlank() && value.isNotBlank()) {
                    putString(key, value)
                }
            }
            sheet.viewModel.filterLabels.forEach { (key, value) ->
                val joinedValue = value.joinToString()
                if (key.isNotBlank() && joinedValue.isNotBlank()) {
                    putString(key, joinedValue)
                }
            }
        })

        // Errors are reported only when at least one filter option exists, and a copy is passed as
        // a map.
        sheet.viewModel.filterOptions.takeIf { it.isNotEmpty() }?.let { values ->
            sheet.parentListener?.showErrors(values.toMap())
        }

        sheet.viewModel.state.value.primaryButton?.let { sheet.parentListener?.setButton(it) }

        // Dismissal comes after every result and parent call above.
        sheet.dismissAllowingStateLoss()
    }
}
