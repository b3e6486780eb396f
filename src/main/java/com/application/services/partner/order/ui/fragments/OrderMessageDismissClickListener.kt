/*
 * Click callback that ignores both views and dismisses the message sheet, allowing state loss.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class OrderMessageDismissClickListener(
    private val sheet: OrderMessageBottomSheet
) : (View, View) -> Unit {
    override fun invoke(v1: View, v2: View) {
        sheet.dismissAllowingStateLoss()
    }
}
