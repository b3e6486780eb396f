/*
 * Parses each option title of the raise-concern resource as markdown, then on the main thread
 * fills the sheet's radio group with the results. It also wires selection so that picking an
 * option updates the sheet's selected index, the input hint and the action button. load must run
 * in a coroutine.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.WinbackRaiseConcern
import com.application.services.uikit.customviews.TextChangeListenerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DisputeOptionsLoader(
    private val resource: Resource<WinbackRaiseConcern>,
    private val sheet: RaiseConcernBottomSheet
) {
    suspend fun load() {
        // Parsing runs on whatever dispatcher calls load; null data or options leave this null,
        // which becomes an empty item list below.
        val formattedOptions = resource.data?.options?.map { option ->
            sheet.viewModel.markdownParser.parse(option.title?.value, 1)
        }
        withContext(Dispatchers.Main) {
            // If the binding is already gone, nothing is set. The second setItems argument is true
            // only when isAttachmentAllowed is exactly false, and a null flag passes false.
            sheet.binding?.radioGroup?.let { view ->
                view.setItems(formattedOptions ?: emptyList(), resource.data?.isAttachmentAllowed == false)
                view.listener = TextChangeListenerHolder { text: CharSequence, checkedId: Int ->
                    sheet.selectedIndex = checkedId
                    text.toString()
                    // Show the hint of the selected option in the concern input
                    sheet.binding?.inputText?.hint =
                        sheet.viewModel.issueCategory?.options?.getOrNull(sheet.selectedIndex)?.hint
                    sheet.binding?.actionButton?.isEnabled = true
                }
            }
        }
    }
}
