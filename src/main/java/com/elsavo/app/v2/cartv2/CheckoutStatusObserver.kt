/*
 * Handles a requested checkout status by starting checkout and logging a tap event, but only when
 * the status differs from the one the checkout view already shows.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.databinding.FragmentCartBaseBinding
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView

class CheckoutStatusObserver(
    val binding: FragmentCartBaseBinding,
    val activity: HPCartActivityV3
) : Function1<HPCartCheckoutView.Status, kotlin.Unit> {

    override operator fun invoke(status: HPCartCheckoutView.Status) {
        // Only react when the requested status differs from the one already shown
        if (binding.checkoutView.currentStatus != status) {
            activity.viewModel.proceedToCheckout()
            // The event is tracked only after checkout has been requested.
            activity.viewModel.trackEvent("hp_cart_checkout_tap", "cart_screen")
        }
    }
}
