package com.application.services.partner.support.ui.fragments

/**
 * Callback that requests the current location on the Location Select screen.
 */
internal class LocationSelectRetryListener(
    private val fragment: LocationSelectFragment,
) : Function0<Unit> {
    /**
     * Each call starts a new current-location request.
     */
    override fun invoke() {
        fragment.requestCurrentLocation()
    }
}
