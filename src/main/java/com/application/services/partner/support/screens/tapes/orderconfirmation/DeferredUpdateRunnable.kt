/*
 * Runnable that refreshes one of two screens chosen by index: INDEX (0) resizes the order
 * confirmation sheet, and any other value refreshes an UpdateGSTINFragment's adapter.
 */
package com.application.services.partner.support.screens.tapes.orderconfirmation

import androidx.fragment.app.Fragment
import com.application.services.partner.support.ui.fragments.UpdateGSTINFragment

class DeferredUpdateRunnable(val delegate: Fragment, val index: Int) : Runnable {

    override fun run() {
        // The delegate's type must match the index: for example, index 1 with a bottom sheet
        // delegate throws ClassCastException at the cast.
        when (index) {
            INDEX -> {
                val sheet = delegate as TapeOrderConfirmationBottomSheet
                sheet.updateSheetHeight(sheet.binding?.container)
            }
            else -> {
                val fragment = delegate as UpdateGSTINFragment
                fragment.adapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val INDEX: Int = 0
    }
}
