/*
 * Dismiss handler that ignores both views and closes the photo picker through sendResultAndDismiss
 * with code 4 and false.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class PhotoPickerDismissClickListener(private val sheet: PhotoPickerBottomSheet) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        sheet.sendResultAndDismiss(4, false)
    }
}
