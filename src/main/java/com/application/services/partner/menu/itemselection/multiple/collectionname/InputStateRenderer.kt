package com.application.services.partner.menu.itemselection.multiple.collectionname

import com.application.services.uikit.utils.StateRenderer
import com.application.services.uikit.utils.TextData

class InputStateRenderer(
    private val bottomSheet: CollectionNameInputBottomSheet,
    private val state: CollectionNameInputState
) : StateRenderer {

    override fun apply() {
        bottomSheet.binding?.infoText1?.text = state.itemText?.data

        // Relayout is posted so it runs after the new text has been measured, letting the sheet
        // height follow the text.
        bottomSheet.binding?.infoText1?.post { bottomSheet.forceLayoutToUpdate() }
    }
}

/** The text of a row's text data. */
private val TextData.data: CharSequence
    get() = text

/** Re-opens the sheet to the height of its content (the info text changed it). */
private fun CollectionNameInputBottomSheet.forceLayoutToUpdate() = showLayout(binding?.rootLayout)
