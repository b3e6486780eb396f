/*
 * Tells the menu adapter to redraw one row when it runs.
 */
package com.application.services.partner.menu.home.ui.fragment

class NotifyItemChangedRunnable(
    private val fragment: RestaurantMenuFragment,
    private val position: Int
) : Runnable {

    override fun run() {
        fragment.mAdapter.notifyItemChanged(position)
    }
}
