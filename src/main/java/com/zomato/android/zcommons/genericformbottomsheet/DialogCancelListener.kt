/*
 * Runs the sheet's dismiss handling when the dialog is cancelled, but only while the sheet's
 * dismissOnCancel flag is true.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.DialogInterface

class DialogCancelListener(private val sheet: GenericFormBottomSheet) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        if (sheet.dismissOnCancel) sheet.handleDismissAction()
    }
}
