/*
 * Treats a null checkout status as hiding the whole checkout group, while a non-null status shows
 * the group and is passed to the checkout view.
 */
package com.elsavo.app.v2.cartv2

import android.view.View
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView

class CheckoutStatusVisibilityObserver(
    val activity: HPCartActivityV3
) : Function1<HPCartCheckoutView.Status?, kotlin.Unit> {

    override operator fun invoke(value: HPCartCheckoutView.Status?) {
        val binding = activity.binding
        val group = binding.checkoutGroup
        if (value != null) {
            group.visibility = View.VISIBLE
            binding.checkoutView.setStatus(value)
        } else {
            group.visibility = View.GONE
        }
    }
}
