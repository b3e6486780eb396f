/*
 * Click callback that ignores both views it gets and makes the bottom sheet send its rider request
 * with the flag set to true.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

internal class OrderAlertsPerformClick(private val sheet: ExtraRiderBottomSheet) :
    (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        ExtraRiderBottomSheet.sendRiderRequest(sheet, true)
    }
}
