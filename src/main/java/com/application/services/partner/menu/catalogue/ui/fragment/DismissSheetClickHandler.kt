/*
 * Closes the variant selection sheet on any click, even after its state is saved.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

class DismissSheetClickHandler(val sheet: VariantSelectionBottomSheet) :
    (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        sheet.dismissAllowingStateLoss()
    }
}
