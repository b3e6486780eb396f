package com.application.services.partner.menu.home.ui.fragment

import android.view.View

/**
 * The phone-gallery option: records option 2 (the options' click-action value for the phone
 * gallery) and sends it as the result, as PhotoPickerSelectClickListener does for the camera.
 */
class PhotoPickerTwoClickLambda(private val sheet: PhotoPickerBottomSheet) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        sheet.selectedOption = 2
        sheet.sendResultAndDismiss(2)
    }
}
