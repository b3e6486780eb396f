/*
 * Opens the portion size picker when a catalogue meta info row is tapped. It records the row's
 * selectedMenuMetaType on the fragment, then asks EditCatalogueViewModel for the options that fit
 * that type and the row's current text. It shows them in an InputSelectionBottomSheet with a
 * confirm button and type portion_size, added to the fragment's child fragment manager.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.R
import com.application.services.partner.menu.catalogue.ui.viewmodel.EditCatalogueViewModel
import com.application.services.partner.menu.catalogue.ui.viewrenderer.CatalogueMetaInfoItem
import com.application.services.partner.screens.inputselection.InputSelectionBottomSheet
import com.application.services.partner.zmfeaturemenu.R as MenuR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.InputSelectionData

class PortionSizePickerLauncher(
    private val fragment: EditCatalogueFragment
) : Function1<CatalogueMetaInfoItem, Unit> {
    override fun invoke(it: CatalogueMetaInfoItem) {
        // Stored before the checks, so a null type still overwrites the one kept from an earlier
        // tap.
        fragment.selectedMenuMetaType = it.selectedMenuMetaType
        val metaType = it.selectedMenuMetaType
        // Without a type or a view model, no sheet opens.
        if (metaType == null || fragment.viewModel == null) return
        // An empty option list also opens nothing.
        EditCatalogueViewModel.getPortionSizeOptions(metaType, it.selectedText)
            .takeIf { it.isNotEmpty() }
            ?.let { options ->
                val context = AppContextHolder.mContext
                InputSelectionBottomSheet.create(
                    inputSelectionData = InputSelectionData(
                        title = context.resources.getString(MenuR.string.portion_size),
                        items = options,
                        buttonText = context.resources.getString(R.string.confirm),
                        type = "portion_size"
                    )
                ).show(fragment.childFragmentManager, InputSelectionBottomSheet.TAG)
            }
    }
}
