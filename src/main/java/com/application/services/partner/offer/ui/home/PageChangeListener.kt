/*
 * Sends an "offers_tab_switch" analytics event whenever the offers pager selects a page. The event
 * carries the page name, PartnerSettings.resId and the selected tab's title.
 */
package com.application.services.partner.offer.ui.home

import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturepromos.R

class PageChangeListener(
    private val fragment: OffersHomeFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val sidebarSelectedState = PartnerSettings.resId
        // Position 0 maps to the create title and every other position to the track title, the
        // same as the labels in TabSelectionListener.
        val tabTitle = if (position == 0) {
            fragment.getString(R.string.create_offers)
        } else {
            fragment.getString(R.string.track_offers)
        }

        AnalyticsEvent(
            "offers_tab_switch",
            arrayOf("growth_offers_home_page", sidebarSelectedState, tabTitle)
        ).track()
    }
}
