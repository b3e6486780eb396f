/*
 * Binds optional button data to the sheet's right bottom button and wires its click action. Null
 * data leaves the view untouched.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.ViewGroup
import com.elsavo.app.referral.ClickActionListener
import com.zomato.android.zcommons.utils.bindButton
import com.zomato.ui.atomiclib.data.button.ButtonData

class RightButtonBinder(private val sheet: GenericFormBottomSheet) : Function1<ButtonData?, Unit> {
    override fun invoke(data: ButtonData?) {
        val sheet = sheet
        if (data != null) {
            val view = sheet.rightBottomButton
            bindButton(view as? ViewGroup, data)
            val buttonView = sheet.rightBottomButton
            val actionData = data.clickAction
            // Without a clickAction, any click listener already on the view is kept unchanged.
            if (actionData != null) {
                buttonView.setOnClickListener(ClickActionListener(6, data, sheet, actionData))
            }
        }
    }

}
