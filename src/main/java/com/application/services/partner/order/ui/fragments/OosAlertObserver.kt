/*
 * Reacts to the result of an action on one row of the out-of-stock alert sheet. Success removes
 * that row, then closes the screen when no rows remain or resubmits the rest; an error shows its
 * message as a toast.
 */
package com.application.services.partner.order.ui.fragments

import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.Status2
import com.application.services.uikit.utils.showShortToast

class OosAlertObserver(
    val position: Int,
    val sheet: OOSAlertBottomSheet
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val resource = value as Resource<*>
        if (resource.status === Status2.SUCCESS) {
            // Positions at or past the current size are ignored instead of throwing.
            if (position < sheet.orders.size) sheet.orders.removeAt(position)
            if (sheet.orders.isEmpty()) {
                val activity = sheet.activity
                activity?.onBackPressed()
            } else {
                // A fresh copy is submitted so the adapter diffs a new list rather than receiving
                // the same mutated instance again.
                sheet.adapter?.submitList(sheet.orders.toList())
            }
        } else if (resource.status === Status2.ERROR) {
            var errorMessage = resource.message
            // Null and empty messages both end as null, so neither produces a toast.
            when {
                errorMessage == null -> {
                    errorMessage = null
                }
                errorMessage.length <= 0 -> {
                    errorMessage = null
                }
                else -> {}
            }
            if (errorMessage != null) {
                val context = sheet.context
                if (context != null) {
                    showShortToast(context, errorMessage)
                }
            }
        }
    }
}
