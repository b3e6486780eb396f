/*
 * Ignores the passed index and reloads by the tab layout's selected position. Position 0
 * re-observes the view model and 1 the taxes, and any other does nothing.
 */
package com.application.services.partner.soa.soa

class TaxesTabSelectHandler(
    val fragment: TaxesFragment
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        when(fragment.binding?.tabLayout?.selectedTabPosition) {
            0 -> fragment.observeViewModel()
            1 -> TaxesFragment.observeTaxes(fragment)
        }
    }
}
