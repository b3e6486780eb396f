/*
 * Chooses which invoice data to observe from the tab layout's current position, ignoring the
 * passed id; a missing or unknown position falls back to observeO2Invoice.
 */
package com.application.services.partner.soa.soa

class InvoicesTabSelectedHandler(private val fragment: InvoicesFragment) :
  Function1<Int, Unit> {
  override fun invoke(id: Int) {
    when (fragment.binding?.tabLayout?.selectedTabPosition) {
      0 -> fragment.observeO2Invoice()
      1 -> fragment.observeRecoveryInvoice()
      2 -> fragment.observeInvoices()
      else -> fragment.observeO2Invoice()
    }
  }
}
