/*
 * Retries by asking the fragment's view model, if present, to fetch outlet info again.
 */
package com.application.services.partner.support.ui.fragments

class OutletInfoRetryAction(
  private val fragment: OutletInfoFragment,
) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    fragment.viewModel?.fetchOutletInfo()
  }
}
