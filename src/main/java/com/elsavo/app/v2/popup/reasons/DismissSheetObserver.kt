package com.elsavo.app.v2.popup.reasons

/**
 * Dismisses the sheet on every call, whatever Boolean it receives.
 */
class DismissSheetObserver(private val sheet: HPReasonsBottomSheet) : (Boolean)->Unit {
    override fun invoke(p1: Boolean) {
        sheet.dismissAndClearAdapter()
    }
}
