/*
 * Retry callback for no-content states other than 1; it asks the view model to retry and ignores
 * the passed integer.
 */
package com.application.services.partner.ui.fragments.manageoutlet

class TurnOffRetryFallback: Function1<Int, Unit?> {
    
    constructor(fragment: TurnOffOutletFragment) {
        this.`$fragment` = fragment
    }
    val `$fragment`: TurnOffOutletFragment
    
    override fun invoke(value: Int): Unit? {
        return `$fragment`.viewModel?.retry()
    }
}
