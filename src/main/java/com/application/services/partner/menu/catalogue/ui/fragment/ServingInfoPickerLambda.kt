/*
 * Records the tapped item's meta type on the fragment and gets serving options for that type and
 * the selected text from EditCatalogueViewModel. It then shows those options in an
 * InputSelectionBottomSheet, which is tagged "serving_info".
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueMetaInfoItem
import com.application.services.partner.screens.inputselection.InputSelectionBottomSheet
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.InputSelectionData

/** Opens the serving info picker. */
class ServingInfoPickerLambda(
    private val fragment: EditCatalogueFragment,
) : (CatalogueMetaInfoItem) -> Unit {
    override fun invoke(item: CatalogueMetaInfoItem) {
        fragment.selectedMetaType = item.selectedMenuMetaType
        // Read back from the fragment, so the null check below also covers an item with no meta
        // type.
        val selectedMetaType = fragment.selectedMetaType
        val vm = fragment.viewModel
        // The view model is only checked for null here, because the options come from a companion
        // call.
        if (selectedMetaType != null && vm != null) {
            // An empty option list shows no sheet at all.
            EditCatalogueViewModel.getServingOptions(selectedMetaType, item.selectedText)
                .takeIf { it.isNotEmpty() }
                ?.let { servingOptions ->
                    val inputSelectionData = InputSelectionData(
                        AppContextHolder.mContext.getResources().getString(R.string.serves),
                        servingOptions,
                        AppContextHolder.mContext.getResources().getString(com.application.services.partner.R.string.confirm),
                        "serving_info"
                    )

                    // Shown on the fragment's child fragment manager under the sheet's TAG.
                    InputSelectionBottomSheet.Companion.create(inputSelectionData)
                        .show(fragment.childFragmentManager, InputSelectionBottomSheet.TAG)
                }
        }

    }
}
