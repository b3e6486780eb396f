package com.application.services.partner.support.ui.fragments

/**
 * Asks the search location sheet to request the current location.
 */
internal class OnLocationDeniedAction(
    private val sheet: SearchLocationBottomSheet,
) : Function0<Unit> {
    override fun invoke() {
        // Denial triggers the same request as a grant.
        sheet.requestCurrentLocation()
    }
}
