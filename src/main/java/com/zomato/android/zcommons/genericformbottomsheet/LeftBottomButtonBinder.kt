/*
 * Binds button data to the sheet's left bottom button. A null button leaves the view untouched,
 * and a click listener is attached only when the data carries a click action.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.ViewGroup
import com.elsavo.app.referral.ClickActionListener
import com.zomato.android.zcommons.utils.bindButton
import com.zomato.ui.atomiclib.data.button.ButtonData

class LeftBottomButtonBinder(val sheet: GenericFormBottomSheet) : (ButtonData?) -> Unit {
    override fun invoke(leftButton: ButtonData?) {
        leftButton?.let {
            bindButton(sheet.leftBottomButton as? ViewGroup, it)
            // Without a click action, any listener set earlier on the view stays in place.
            it.clickAction?.let { safeAction ->
                sheet.leftBottomButton.setOnClickListener(ClickActionListener(
                    caseId = 6,
                    contextOne = leftButton,
                    contextTwo = sheet,
                    contextThree = safeAction
                ))
            }
        }
    }
}
