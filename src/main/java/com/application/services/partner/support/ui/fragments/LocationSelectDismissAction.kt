/*
 * When invoked, calls the location select fragment's updateViewState with false.
 */
package com.application.services.partner.support.ui.fragments

class LocationSelectDismissAction(private val fragment: LocationSelectFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.updateViewState(false)
    }
}
