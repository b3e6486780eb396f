package com.application.services.partner.offer.ui.offerpreviewv2

import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction

class OpenValueSelectSheetHandler(private val fragment: OfferPreviewV2Fragment) :
    (OpenBottomSheetAction) -> Unit {
    override fun invoke(action: OpenBottomSheetAction) {
        // The sheet is titled with the sticky header's title; any null along the chain opens it
        // untitled.
        val selectedValue = action.stickyHeader?.title?.value
        val sheet = ValueSelectBottomSheet.newInstance(
            openBottomSheetAction = action, pageTitle = selectedValue
        )
        fragment.showDialog(sheet)
    }
}
