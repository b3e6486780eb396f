/*
 * Toggles the refund sheet's first promo option by posting its subtitle with its id, or with -1
 * when it is already selected.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class RefundOptionSelector(private val sheet: OrderRefundBottomSheet) : (View, View) -> Unit {

    override fun invoke(v1: View, v2: View) {
        val it = sheet.viewModel.promoItems.getOrNull(0)
        val copy = it?.let {
            if (it.selected.not()) {
                Pair(it.subtitle, it.id)
            } else {
                Pair(it.subtitle, -1)
            }
        }
        // Posts null when there are no promo items.
        sheet.viewModel.messageLiveData.value = copy
    }
}
