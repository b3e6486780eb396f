/*
 * Binds optional button data to the sheet's main bottom button and hides the progress view. Null
 * data hides the button.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.button.ButtonData

class BottomButtonBinder(private val sheet: GenericFormBottomSheet) : Function1<ButtonData?, Unit> {
    override fun invoke(data: ButtonData?) {
        val sheet = sheet
        sheet.progress.visibility = View.GONE
        // A new click listener is attached on every call, before the null check, so it is set even
        // when the button ends up hidden.
        sheet.bottomButton.setOnClickListener(DismissClickListener(sheet, 1))
        if (data != null) {
            data.size = data.size ?: "large"
            data.type = data.type ?: "solid"
            val button = sheet.bottomButton
            button.updateVisibility(data, R.dimen.dimen_0)
            val button2 = sheet.bottomButton
            // Enabled unless isActionDisabled equals 1, so a null value leaves the button enabled.
            button2.setEnabled(data.isActionDisabled != 1)
        } else {
            sheet.bottomButton.visibility = View.GONE
        }
    }
}
