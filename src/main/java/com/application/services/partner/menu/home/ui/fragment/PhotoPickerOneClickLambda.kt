package com.application.services.partner.menu.home.ui.fragment

import android.view.View

/**
 * The retry row of the phone-gallery option: records option 2 and relaunches the sheet's step on
 * the view lifecycle, as PhotoPickerSourceClickListener does with option 1 for the other retry row.
 */
class PhotoPickerOneClickLambda(private val sheet: PhotoPickerBottomSheet) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        sheet.selectedOption = 2
        PhotoPickerBottomSheet.launchOnViewLifecycle(sheet, 2)
    }
}
