/*
 * Copies a pair of flags onto the out-of-stock sheet's buttons: the first enables the secondary
 * action and the second enables the primary one.
 */
package com.application.services.partner.menu.home.ui.fragment

class MarkOOSStateObserver(private val fragment: MarkOOSBottomSheetFragment) : Function1<Pair<Boolean, Boolean>, Unit> {
    override fun invoke(pair: Pair<Boolean, Boolean>) {
        val (b, b2) = pair
        // A null binding leaves that button untouched.
        val secondCta = fragment.binding?.secondaryCta
        if (secondCta != null) {
            secondCta.isEnabled = b
        }
        val primaryCTA = fragment.binding?.primaryCta
        if (primaryCTA != null) {
            primaryCTA.isEnabled = b2
        }
    }
}
