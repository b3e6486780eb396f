/*
 * Keeps a variant sheet's save button and stored name in step with its text field; only
 * onTextChanged acts.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.text.Editable
import android.text.TextWatcher

class VariantNameTextWatcher(
    private val sheet: VariantSelectionBottomSheet
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Example: "  " trims to empty and disables save, yet variantName keeps the raw "  "; null
        // text also disables save.
        sheet.binding?.saveButton?.isEnabled = s?.trim()?.isNotEmpty() == true
        sheet.variantName = s?.toString()
    }
}
