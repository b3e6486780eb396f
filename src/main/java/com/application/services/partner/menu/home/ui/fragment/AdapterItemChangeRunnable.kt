/*
 * Runnable that redraws the adapter row at result.first, passing position as the change payload so
 * a partial rebind can happen.
 */
package com.application.services.partner.menu.home.ui.fragment

class AdapterItemChangeRunnable(private val fragment: RestaurantMenuFragment, private val result: Pair<Int, *>, private val position: Int) : Runnable {

    override fun run() {
        fragment.mAdapter.notifyItemChanged(result.first, position)
    }
}
