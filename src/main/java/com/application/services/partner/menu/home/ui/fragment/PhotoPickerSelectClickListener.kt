/*
 * Stores option 1 on the sheet and then passes the same value to sendResultAndDismiss.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class PhotoPickerSelectClickListener(private val sheet: PhotoPickerBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        sheet.selectedOption = 1
        sheet.sendResultAndDismiss(1)
    }
}
