/*
 * Click callback that closes the price sheet, ignores both views, and still works after state was
 * saved.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

internal class MenuEditPriceDismissListener(val sheet: MenuEditPriceBottomSheet) : Function2<View, View, Unit> {

    override fun invoke(v1: View, v2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
