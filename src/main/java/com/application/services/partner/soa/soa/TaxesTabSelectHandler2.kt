/*
 * Ignores its argument and dispatches on the selected tab. Position 1 observes the taxes, and
 * every other position, or a missing tab layout, observes the view model.
 */
package com.application.services.partner.soa.soa

class TaxesTabSelectHandler2(
    val fragment: TaxesFragment
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        when(fragment.binding?.tabLayout?.selectedTabPosition) {
            0 -> { fragment.observeViewModel() }
            1 -> { TaxesFragment.observeTaxes(fragment) }
            else -> { fragment.observeViewModel() }
        }
    }
}
