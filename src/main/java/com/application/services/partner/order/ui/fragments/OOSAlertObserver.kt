package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource

/**
 * Follows the "will fulfil" update of the row at [position] of the out of stock alert: once it
 * succeeds the row leaves the list, and the alert closes when no row is left.
 */
class OOSAlertObserver(private val position: Int, private val sheet: OOSAlertBottomSheet) : Observer<Any> {
    override fun onChanged(value: Any) {
        if ((value as? Resource<*>)?.status != Resource.Status.SUCCESS) return
        if (position !in sheet.orders.indices) return
        sheet.orders.removeAt(position)
        sheet.adapter?.submitList(sheet.orders.toList())
        if (sheet.orders.isEmpty()) sheet.activity?.onBackPressed()
    }
}
