/*
 * Shows or hides the cross button and its container together, VISIBLE for true and GONE for false,
 * so the two stay in step.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View

class CrossButtonVisibilityHandler(val sheet: GenericFormBottomSheet) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            sheet.crossButtonContainer.visibility = View.VISIBLE
            sheet.crossButton.visibility = View.VISIBLE
        } else {
            sheet.crossButtonContainer.visibility = View.GONE
            sheet.crossButton.visibility = View.GONE
        }
    }
}
