/*
 * Shows or hides the POS strip from a Boolean stream.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.utils.AppPreferences2

class OrderVisibilityObserver(private val fragment: OrderFragment) :
    (Boolean)->Unit{
    override fun invoke(invisibilityList: Boolean) {

        // True shows the strip only when an app update is available and otherwise leaves it
        // unchanged. False hides it and asks the view model to update the empty state.
        if (invisibilityList) {
            if (AppPreferences2.isAppUpdateAvailable()) fragment.binding?.posStripView?.visibility =
                View.VISIBLE
        } else {
            fragment.binding?.posStripView?.visibility = View.GONE
            fragment.ordersViewModel?.updateEmptyState()
        }
    }

}
