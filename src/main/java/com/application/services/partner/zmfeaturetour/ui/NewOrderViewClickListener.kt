/*
 * Ignores both views and asks the sheet's view model to open the "new_order_view" tour item.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View

class NewOrderViewClickListener(val sheet: NewOrderTourBottomSheet) : (View, View) -> Unit {
    override operator fun invoke(v1: View, v2: View) {
        sheet.viewModel.openTourItem("new_order_view")
    }
}
