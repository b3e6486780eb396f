/*
 * Click handler that clears appBarExpanded on the view model, if present, then refreshes the
 * tooltip overlay.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class MenuRetryClickListener(private val fragment: RestaurantMenuFragment) : (View, View) -> Unit {

    override fun invoke(p1: View, p2: View) {
        fragment.viewModel?.apply {
            appBarExpanded = false
        }
        // Runs even when viewModel is null.
        RestaurantMenuFragment.updateTooltipOverlay(fragment)
    }
}
