package com.elsavo.app.v2.cartv2

import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView

/** The cart's button actions. */
object ActionHandler {

    /**
     * The action of the cart's primary (checkout) button: the status it shows ([checkoutButton]);
     * [cartViewState] is not needed for it.
     */
    fun checkoutPrimaryCTA2(
        checkoutButton: HPCartCheckoutView.Status?,
        cartViewState: Any?
    ): HPCartCheckoutView.Status? = checkoutButton
}
