/*
 * Sets the container's visibility to the inverse of the received flag, so an enabled checkout
 * hides it and a disabled one shows it.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.hpuikit.utilities.toVisibility

class CartSummaryObserver(val activity: HPCartActivityV4) : Function1<Boolean, Unit> {
    override fun invoke(isCheckoutEnabled: Boolean) {
        if (isCheckoutEnabled) {
            activity.binding.container.visibility = false.toVisibility()

        } else {


            activity.binding.container.visibility = true.toVisibility()

        }
    }

}
