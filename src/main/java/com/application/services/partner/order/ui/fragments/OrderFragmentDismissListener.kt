/*
 * When a dialog over the orders screen is dismissed, refetches orders with the normal load state
 * and reapplies the navigation inset.
 */
package com.application.services.partner.order.ui.fragments

import android.content.DialogInterface
import com.application.services.partner.ui.viewmodels.LoadState

class OrderFragmentDismissListener(
    private val fragment: OrderFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val a = fragment
        // A null view model skips the fetch, but the inset is still applied.
        a.ordersViewModel?.fetchOrders(LoadState.NORMAL)
        a.applyNavInset()
    }
}
