/*
 * Holds the arguments for a value-selection bottom sheet. On run, it builds the sheet with
 * ValueSelectBottomSheet.newInstance and shows it through the DialogHost. The bottom text comes
 * from the action when one is set, and closeable decides whether the sheet's button is shown.
 */
package com.application.services.partner.utils

import com.application.services.partner.screens.valueselection.ValueSelectBottomSheet
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.ui.viewinteractions.DialogHost

class OpenValueSelectSheetCoroutine constructor(
    private val host: DialogHost,
    private val action: OpenBottomSheetAction?,
    private val title: String,
    private val pageId: String,
    private val closeable: Boolean
) {
    fun run() {
        host.showDialog(
            ValueSelectBottomSheet.newInstance(
                action, title, action?.bottomText?.value,
                pageId, shouldShowButton = closeable
            )
        )
    }
}
