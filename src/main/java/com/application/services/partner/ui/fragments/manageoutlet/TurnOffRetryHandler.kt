/*
 * Retry callback used when the no-content state is 1; like the fallback, it only calls the view
 * model's retry.
 */
package com.application.services.partner.ui.fragments.manageoutlet

class TurnOffRetryHandler: Function1<Int, Unit?> {
    
    constructor(fragment: TurnOffOutletFragment) {
        this.`$fragment` = fragment
    }
    val `$fragment`: TurnOffOutletFragment
    
    override fun invoke(value: Int): Unit? {
        return `$fragment`.viewModel?.retry()
    }
}
