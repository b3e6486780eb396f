/*
 * Wraps the fragment's current-location request as a no-argument callback, for use as a retry
 * action.
 */
package com.application.services.partner.support.ui.fragments

class RetryLocationAction(private val fragment: LocationSelectFragment) : () -> Unit {
    /**
     * Requests the current location again.
     */
    override fun invoke() {
        fragment.requestCurrentLocation()
    }
}
