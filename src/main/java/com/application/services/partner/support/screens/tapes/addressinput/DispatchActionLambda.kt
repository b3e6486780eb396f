/*
 * Resets the order confirmation state by applying ResetOrderConfirmationLambda to the tape cart
 * store's state.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import com.application.services.partner.support.screens.tapes.ResetOrderConfirmationLambda

class DispatchActionLambda(
    @JvmField val fragment: SupportAddressInputFragment
) : () -> Unit {
    override fun invoke() {
        val cartViewModel = fragment.tapeCartViewModel
        cartViewModel.store.updateState(ResetOrderConfirmationLambda)
    }
}
