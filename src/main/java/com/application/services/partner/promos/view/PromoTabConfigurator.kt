/*
 * Labels tabs for a TabLayoutMediator: position 0 gets the create-promos string and every other
 * position gets the track-performance string, both read from the app-wide context's resources.
 */
package com.application.services.partner.promos.view

import com.google.android.material.tabs.TabLayoutMediator
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.material.tabs.TabLayout

class PromoTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        (if (position == 0) {
            AppContextHolder.mContext.resources.getString(R.string.create_promos)
        } else {
            AppContextHolder.mContext.resources.getString(R.string.track_performance)
        }).apply {
            tab.setText(this)
        }
    }
}
