package com.application.services.partner.utils

import android.os.Bundle
import com.application.services.partner.screens.generic.GenericBottomSheet
import com.application.services.partner.screens.generic.GenericBottomSheetState
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.genericHeader.GenericHeaderData

/**
 * Builds a GenericBottomSheet from the action's snippets, header, footer and colour and asks the
 * interactions to show it.
 */
suspend fun ClickActionHandler.openBottomSheetAction(
    action: OpenBottomSheetAction
) {
    val generateMenuHelper =
        this.valueSelectionHelperLazy

    val clickActionHandler = this

    val id = action.id
    val isDismissible = action.isDismissible
    val bottomSheetSnippets = action.bottomSheetSnippets
    // A null snippet list stays null instead of becoming empty; a non-null one is copied into a
    // new list (without null entries, which the curation cannot read) before curation.
    val mutableBottomSheetSnippets = if (bottomSheetSnippets == null) {
        null
    } else {
        bottomSheetSnippets.filterNotNull().toMutableList()
    }
    val snippetList = generateMenuHelper.curateBottomSheetSnippets(
        mutableBottomSheetSnippets
    )
    // Header and footer go through the same curation one at a time; the first result is kept only
    // if it has the expected type, otherwise it becomes null.
    val header =
        generateMenuHelper.curateBottomSheetSnippets(listOfNotNull(action.genericHeader).toMutableList())
            .getOrNull(0) as? GenericHeaderData<*>
    val footer =
        generateMenuHelper.curateBottomSheetSnippets(listOfNotNull(action.genericFooter).toMutableList())
            .getOrNull(0) as? SectionRenderer<*>
    val backgroundColor = action.backgroundColor
    val genericBottomSheet = GenericBottomSheet()
    val bundle = Bundle()
    // The sheet reads its state from arguments under this key, so the key has to match on both
    // sides.
    bundle.putParcelable(
        "generic_bottom_sheet_data",
        GenericBottomSheetState(
            id,
            isDismissible,
            snippetList,
            header,
            footer,
            backgroundColor
        )
    )
    genericBottomSheet.arguments = bundle

    // Without a dialog host the sheet is built but not shown.
    clickActionHandler.interactions?.showDialog(genericBottomSheet)
}
