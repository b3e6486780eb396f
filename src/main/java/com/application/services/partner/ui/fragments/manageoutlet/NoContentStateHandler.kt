/*
 * Watches a nullable state and updates the fragment's no-content view. A null value hides the
 * view. Any other value first refreshes the confirm button, then redraws the view with that state
 * and a retry callback.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.view.View

class NoContentStateHandler: Function1<Int?, Unit> {
    
    constructor(fragment: TurnOffOutletFragment) {
        this.`$fragment` = fragment
    }
    val `$fragment`: TurnOffOutletFragment
    
    override fun invoke(value: Int?) {
        val state = value
        if (state != null) {
            // Confirm stays disabled while no reason is selected, that is, while the index is -1.
            `$fragment`.setConfirmEnabled(`$fragment`.selectedReasonIndex != -1)
            if (state == 1) {
                `$fragment`.binding?.noContentView?.let { nv ->
                    nv.updateContent(
                        state = 1,
                        onRetryClick = TurnOffRetryHandler(`$fragment`)
                    )
                }
            } else {
                `$fragment`.binding?.noContentView?.let { nv ->
                    nv.updateContent(
                        state = state,
                        onRetryClick = TurnOffRetryFallback(`$fragment`)
                    )
                }
            }
        } else {
            val lb = `$fragment`.binding
            lb?.noContentView?.visibility = View.GONE
        }
    }
}
