/*
 * On confirm, passes the selected key and its item list to the sheet's callback, logs a selection
 * tap event, and then dismisses the sheet, allowing state loss.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

/** Confirms the variant selection. */
class VariantSelectionConfirmClick(
    private val sheet: VariantSelectionBottomSheet,
) : (android.view.View, android.view.View) -> Unit {
    override fun invoke(p1: android.view.View, p2: android.view.View) {
        // A key absent from selections gets a fixed two-item list instead. A null callback is
        // skipped.
        if (sheet.selectedKey in sheet.selections.keys) {
            sheet.callback?.onSuggestionsSelected(
                sheet.selectedKey, sheet.selections[sheet.selectedKey]?.items
            )
        } else {
            sheet.callback?.onSuggestionsSelected(sheet.selectedKey, listOf("", ""))
        }
        // The event's last field is the selected key.
        AnalyticsEvent(
            "variant_name_selection_tap",
            arrayOf(
                "variant_name_selection_screen",
                AppPreferences2.getResId(),
                sheet.selectedKey
            )
        ).send()
        sheet.dismissAllowingStateLoss()
    }
}
