/*
 * Writes each search text into the sheet view model's query flow, replacing its value.
 */
package com.application.services.partner.support.ui.fragments

internal class SearchQueryListener(
    private val sheet: SearchLocationBottomSheet
) : (String) -> Unit {

    override fun invoke(query: String) {
        sheet.viewModel.searchQueryFlow.value = query
    }
}
