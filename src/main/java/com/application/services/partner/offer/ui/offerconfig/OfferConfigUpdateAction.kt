/*
 * Runs when the saved-offer dialog is dismissed: it posts an "offers_action" result of type
 * update_offers to the parent manager, then closes the screen.
 */
package com.application.services.partner.offer.ui.offerconfig

import android.os.Bundle

class OfferConfigUpdateAction(private val fragment: OfferConfigFragment) : () -> Unit {
    override fun invoke() {
        fragment.parentFragmentManager.setFragmentResult(
            /* requestKey = */ "offers_action", /* result = */ Bundle()
                .apply {
                    putString("offers_action_type", "update_offers")
                })
        fragment.closeScreen()
    }
}
