/*
 * Retry callback that re-runs the invoice observation matching the tab currently selected in the
 * fragment's tab layout.
 */
package com.application.services.partner.soa.soa

class InvoiceTabPositionHandler(private val fragment: InvoicesFragment) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int): Unit {
        // The Int argument is ignored, and a missing binding or a position outside 0 to 2 does
        // nothing.
        when (fragment.binding?.tabLayout?.selectedTabPosition) {
            0 -> fragment.observeO2Invoice()
            1 -> fragment.observeRecoveryInvoice()
            2 -> fragment.observeInvoices()
        }
        return Unit
    }
}
