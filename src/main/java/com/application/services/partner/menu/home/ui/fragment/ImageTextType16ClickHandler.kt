package com.application.services.partner.menu.home.ui.fragment

import android.view.View

/**
 * The delete-sub-category sheet's close icon: dismisses the sheet.
 */
internal class ImageTextType16ClickHandler(
    private val sheet: DeleteSubCategoryBottomSheet,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        sheet.dismiss()
    }
}
