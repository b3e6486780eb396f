/*
 * Enables the action button only while the text has a non-whitespace character.
 */
package com.application.services.partner.support.ui.fragments

class RaiseConcernTextWatcher(
    val sheet: RaiseConcernBottomSheet
): Function1<String, Unit> {
    override fun invoke(p1: String) {
        sheet.binding?.actionButton?.isEnabled = !p1.isBlank()
    }
}
