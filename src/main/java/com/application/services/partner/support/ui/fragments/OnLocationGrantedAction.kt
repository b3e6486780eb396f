package com.application.services.partner.support.ui.fragments

/**
 * Asks the search location sheet to request the current location.
 */
internal class OnLocationGrantedAction(
    private val sheet: SearchLocationBottomSheet,
) : Function0<Unit> {
    override fun invoke() {
        // This is the same call as OnLocationDeniedAction, so both outcomes lead to one request.
        sheet.requestCurrentLocation()
    }
}
