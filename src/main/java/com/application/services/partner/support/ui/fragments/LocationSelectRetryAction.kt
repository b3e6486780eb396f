/*
 * Retry callback that calls updateViewState(true) on the location fragment.
 */
package com.application.services.partner.support.ui.fragments

class LocationSelectRetryAction(
    val fragment: LocationSelectFragment
) : () -> Unit {

    override fun invoke() {
        fragment.updateViewState(true)
    }
}
