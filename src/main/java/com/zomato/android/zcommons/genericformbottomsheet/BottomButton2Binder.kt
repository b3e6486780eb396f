/*
 * Binds optional button data to the sheet's second bottom button and its container. Non-null data
 * shows and styles both, while null hides both.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.button.ButtonData

class BottomButton2Binder(
    private val sheet: GenericFormBottomSheet
) : Function1<ButtonData?,
        Unit> {
    override fun invoke(data: ButtonData?) {
        val sheet = sheet
        if (data != null) {
            // Missing size and type are written back onto the data object itself, so later readers
            // see large and solid.
            data.size = data.size ?: "large"
            data.type = data.type ?: "solid"
            sheet.bottomButton2.updateVisibility(data, R.dimen.dimen_0)
            sheet.bottomButton2Container.visibility = View.VISIBLE
            // The button stays enabled unless isActionDisabled is exactly 1; a null value counts
            // as enabled.
            sheet.bottomButton2.setEnabled(data.isActionDisabled != 1)
        } else {
            sheet.bottomButton2.visibility = View.GONE
            sheet.bottomButton2Container.visibility = View.GONE
        }
    }
}
