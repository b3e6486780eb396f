/*
 * Shows the sheet's close button for true and removes it from layout (GONE) for false.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View

class CloseButtonVisibilityHandler(val sheet: GenericFormBottomSheet) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        sheet.closeButton.visibility = if (isEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
