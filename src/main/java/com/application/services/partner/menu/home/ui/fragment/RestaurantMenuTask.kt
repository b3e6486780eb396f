/*
 * A Runnable that performs one deferred refresh on RestaurantMenuFragment, chosen by the action
 * code fixed at construction.
 */
package com.application.services.partner.menu.home.ui.fragment

// Action 0 refreshes the menu list; any other action refreshes the tooltip overlay
class RestaurantMenuTask(private val menuFragment: RestaurantMenuFragment, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> menuFragment.mAdapter.notifyDataSetChanged()
            else -> {
                val viewModel = menuFragment.viewModel
                // A null view model, a collapsed app bar or missing tooltip data each skip the
                // overlay update.
                if (viewModel != null && viewModel.appBarExpanded && menuFragment.tooltipData != null) {
                    RestaurantMenuFragment.updateTooltipOverlay(menuFragment)
                }
            }
        }
    }
}
