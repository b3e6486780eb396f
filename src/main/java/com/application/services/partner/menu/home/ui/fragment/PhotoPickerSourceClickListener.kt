/*
 * Click handler that sets selectedOption to 1 before calling launchOnViewLifecycle with the sheet
 * and the same value.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class PhotoPickerSourceClickListener(private val sheet: PhotoPickerBottomSheet) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        sheet.selectedOption = 1
        PhotoPickerBottomSheet.launchOnViewLifecycle(sheet, 1)
    }
}
