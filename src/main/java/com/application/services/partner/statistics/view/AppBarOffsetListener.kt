/*
 * Stores each new app bar state on the details view model first, then passes the same state to the
 * fragment's own handler.
 */
package com.application.services.partner.statistics.view

import com.application.services.partner.ui.customviews.AppBarStateChangeListener

class AppBarOffsetListener(private val fragment: ResGrowthDetailsFragment): AppBarStateChangeListener(){
    override fun onStateChanged(state: AppBarState) {
        fragment.run {
            detailsViewModel.appBarState = state
            onAppBarStateChanged(state)
        }
    }
}
