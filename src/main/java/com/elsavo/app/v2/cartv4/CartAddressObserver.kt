/*
 * Shows the checkout group and passes it the received status, or hides it when the status is null.
 */
package com.elsavo.app.v2.cartv4

import android.view.View
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutView
import com.elsavo.app.hpuikit.utilities.toVisibility

class CartAddressObserver(val activity: HPCartActivityV4) :
    Function1<HPCartCheckoutView.Status?, Unit> {
    override fun invoke(holder: HPCartCheckoutView.Status?) {

        activity.binding.apply {
            group.apply {
                // A non-null status shows the container and the group, then sets the status; null
                // hides both and leaves the checkout view's previous status in place.
                holder?.let {
                    container.visibility = true.toVisibility()
                    visibility = View.VISIBLE
                    checkoutView.setStatus(it)
                } ?: run {
                    container.visibility = false.toVisibility()
                    visibility = View.GONE
                }
            }
        }
    }
}
