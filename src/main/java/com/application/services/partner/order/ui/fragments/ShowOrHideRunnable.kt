/*
 * Posted action on the new orders list: 0 shows the empty view, and any other value stops the
 * bottom sheet from being hidden.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View

class ShowOrHideRunnable(private val fragment: NewOrdersListFragment, private val action: Int) :
    Runnable {
    override fun run() {
        when (action) {
            0 -> fragment.emptyView?.visibility = View.VISIBLE
            else -> {
                fragment.bottomSheetBehavior?.isHideable = false
            }
        }
    }
}
