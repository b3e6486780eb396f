/*
 * Closes the tags selection bottom sheet on a click, using state-loss-allowing dismissal.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

internal class DismissSheetClickListener  (private val sheet: MenuItemTagsSelectionBottomSheet):
    (View, View) -> Unit {
    override fun invoke(view: View, callbackData: View) {
        sheet.dismissAllowingStateLoss()
    }
}
