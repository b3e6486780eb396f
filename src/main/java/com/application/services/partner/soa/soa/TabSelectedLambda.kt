/*
 * Switches the invoices fragment to the invoice list that matches the selected tab.
 */
package com.application.services.partner.soa.soa

class TabSelectedLambda(private val fragment:InvoicesFragment):((Int)->Unit){
    override fun invoke(position: Int) {
        // Ignores position and reads the tab layout's current index; an index outside 0–2, or a
        // missing binding, loads nothing.
        when (fragment.binding?.tabLayout?.selectedTabPosition) {
            0 -> {
                fragment.observeO2Invoice()
            }
            1 -> {
                fragment.observeRecoveryInvoice()
            }
            2 -> {
                fragment.observeInvoices()
            }
        }
    }
}
