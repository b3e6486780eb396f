package com.elsavo.app.v2.popup.reasons

/**
 * Shows each heading string as the text of the sheet's header view.
 */
class HeadingBinder(private val sheet: HPReasonsBottomSheet): (String) -> Unit {
    override fun invoke(heading: String) {
        sheet.binding.iconTextView.text = heading
    }
}
