/*
 * Forwards any two-view click callback to the sheet's onUpdatePhotoClicked, ignoring both views.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class MultiPhotoInfoClickListener(
    private val sheet: MultiPhotoInfoBottomSheet
) : (View, View) -> Unit {
    override fun invoke(view: View, view2: View) {
        sheet.onUpdatePhotoClicked()
    }
}
