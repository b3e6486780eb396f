/*
 * Dismisses the picker popup only when the dialog's negative button is pressed; other buttons are
 * ignored.
 */
package com.elsavo.app.v2.popup

import android.content.DialogInterface

class DatePickerClickListener(val picker: HPDatePickerPopup) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { if (which == DialogInterface.BUTTON_NEGATIVE) picker.dismiss() }
}
