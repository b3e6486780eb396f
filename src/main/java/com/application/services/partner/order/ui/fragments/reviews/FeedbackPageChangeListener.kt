/*
 * On each tab switch of the feedback pager, hands the fragment's current rating to the newly
 * selected page. It then logs an analytics event with the tab position and resId.
 */
package com.application.services.partner.order.ui.fragments.reviews

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class FeedbackPageChangeListener(
    private val fragment: FeedbackFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // getOrNull gives null for a position outside items, so then no page is notified.
        val page: Fragment? = fragment.pagerAdapter.items.getOrNull(position)
        if (page is FeedbackFragment.OnRatingChangedListener) {

            page.onRatingChanged(fragment.rating)
        }

        AnalyticsEvent(
            "event_feedback_tab_switch",
            arrayOf(position.toString(), PartnerSettings.resId),
            sendImmediately = true
        ).track()
    }
}
