/*
 * Shows an InputSelectionBottomSheet built from the given data in the custom offers fragment's
 * child fragment manager, under the sheet's TAG.
 */
package com.application.services.partner.offer.ui.customoffer

import com.application.services.partner.screens.inputselection.InputSelectionBottomSheet
import com.application.services.uikit.utils.InputSelectionData

class InputSelectionSheetLauncher(private val fragment: CustomOffersFragment) : (InputSelectionData) -> Unit {
    override fun invoke(data: InputSelectionData) {
        InputSelectionBottomSheet.create(data)
            .show(fragment.childFragmentManager, InputSelectionBottomSheet.TAG)
    }
}
